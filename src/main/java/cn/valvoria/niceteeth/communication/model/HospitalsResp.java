/*
 * Pairs a hospital list with an int count through plain accessors; count is stored separately and
 * never derived from the list size, so the two can differ.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.Hospital;

import java.util.List;

/**
 * 获取医院列表的响应
 *	hospitals 依赖 cn.valvoria.niceteeth.model.thanos.Hospital
 *  count
 *
 */
public class HospitalsResp {

	private List<Hospital> hospitals;
	private int count;
	
	public void setHospitals(List<Hospital> hospitals) {
		this.hospitals = hospitals;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public List<Hospital> getHospitals() {
		return hospitals;
	}
	public int getCount() {
		return count;
	}
	
}
