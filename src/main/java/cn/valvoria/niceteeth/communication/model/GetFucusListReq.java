package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 获取关注列表
 *
 */
public class GetFucusListReq {

	
	/**
	 * Same shape as GetFocusListReq; either class serialises to one customerId field.
	 */
	public int customerId;//用户id
	
}
