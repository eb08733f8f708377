package cn.valvoria.niceteeth.communication.model;

/**
 * 无参数的请求
 */
public class EmptyReq {

}
