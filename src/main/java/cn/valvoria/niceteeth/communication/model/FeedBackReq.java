package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 提交意见反馈
 */
public class FeedBackReq {
	public String content;//反馈内容
	public int customerId;//用户id
}
