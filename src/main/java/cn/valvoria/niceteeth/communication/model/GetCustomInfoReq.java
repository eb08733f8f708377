package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 用户信息
 */
public class GetCustomInfoReq {
	public int customerId;//用户id
}
