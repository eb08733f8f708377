package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 医生可预约时间
 */
public class DoctorResTimesReq {
	public int doctorId;//医生id
}
