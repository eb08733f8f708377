/*
 * Carries the home screen payload: three lists and three int counts, each stored by its setter and
 * returned unchanged by its getter. Setters keep the reference they are given, so later changes to
 * that list show through the getter. A list that was never set reads as null, and a count that was
 * never set reads as 0.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.Banner;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.Hospital;

import java.util.List;

/**
 * 首页响应数据
 *	banner   依赖 cn.valvoria.niceteeth.model.thanos.Banner
 *  couponsNum 优惠券数量
 *  appointmentNum 预约数量
 *  diagnoseNum 
 *  diagnoseTypes 依赖 cn.valvoria.niceteeth.model.thanos.DiagnoseType
 *  hospitals 依赖 cn.valvoria.niceteeth.model.thanos.Hospital
 */
public class HomeResp {

	private List<Banner> banner;
	private int couponsNum;
	private int appointmentNum;
	/**
	 * diagnoseNum is held apart from diagnoseTypes and is never derived from that list's size, so
	 * the two can differ.
	 */
	private int diagnoseNum;
	private List<DiagnoseType> diagnoseTypes;
	private List<Hospital> hospitals;
	
	
	public void setDiagnoseTypes(List<DiagnoseType> diagnoseTypes) {
		this.diagnoseTypes = diagnoseTypes;
	}
	
	public void setAppointmentNum(int appointmentNum) {
		this.appointmentNum = appointmentNum;
	}

	public void setBanner(List<Banner> banner) {
		this.banner = banner;
	}

	public void setCouponsNum(int couponsNum) {
		this.couponsNum = couponsNum;
	}

	public void setDiagnoseNum(int diagnoseNum) {
		this.diagnoseNum = diagnoseNum;
	}


	public List<DiagnoseType> getDiagnoseTypes() {
		return diagnoseTypes;
	}

	public int getAppointmentNum() {
		return appointmentNum;
	}

	public List<Banner> getBanner() {
		return banner;
	}

	public int getCouponsNum() {
		return couponsNum;
	}

	public int getDiagnoseNum() {
		return diagnoseNum;
	}


	public List<Hospital> getHospitals() {
		return hospitals;
	}

	public void setHospitals(List<Hospital> hospitals) {
		this.hospitals = hospitals;
	}
}
