/*
 * A single public string field that stays null until something assigns it.
 */
package cn.valvoria.niceteeth.communication.model;

/**
 * 响应对象 邀请内容
 */
public class GetInviteResp {
	
	public String inviteContent;
	
}
