package cn.valvoria.niceteeth.communication.model;

/**
 * 请求
 *  customerId 评价用户ID
 	appointmentId 预约ID
 	dimension1 服务满意度
 	dimension2 预约成功率
 	dimension3 专业程度
 	comment 评价
 *
 */
public class GradeReq {

	/**
	 * The scores are floats, so fractional ratings pass through unrounded.
	 */
	public float dimension1;
	public float dimension2;
	public float dimension3;
	public String comment;
	public int customerId;
	public int appointmentId;

	
}
