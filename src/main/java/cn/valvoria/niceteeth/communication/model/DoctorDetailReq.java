package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 医生详情
 */
public class DoctorDetailReq {
	public int id;//医生id
}
