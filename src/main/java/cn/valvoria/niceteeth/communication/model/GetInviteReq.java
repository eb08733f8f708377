package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 邀请内容
 *
 */
public class GetInviteReq {

}
