package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 点赞
 *
 */
public class PraiseHospitalReq {

	/**
	 * Identifies who gives the like to which hospital.
	 */
	public int customerId;//用户id
	public int hospitalId;//医院id
	
}
