package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 设置某个医生为关注的状态
 *
 */
public class SetFocusDoctorReq {

	/**
	 * true sets the follow, false removes it.
	 */
	public boolean focus;	// 是否关注
    public int customerId;	// 用户ID
    public int targetId; // 关注的目标ID
	
}
