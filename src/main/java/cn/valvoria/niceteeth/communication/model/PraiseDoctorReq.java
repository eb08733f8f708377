package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 点赞
 *
 */
public class PraiseDoctorReq {

	/**
	 * Identifies who gives the like to which doctor.
	 */
	public int customerId;//用户id
	public int doctorId;//医生id
	
}
