package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 消息列表
 *
 */
public class GetMessageReq {

	/**
	 * Only the customer id is sent; there are no paging fields.
	 */
	public int customerId;//用户id
}
