/*
 * One public vCode string; for vCode 1234, toString gives LoginVcodeResp [vCode=1234].
 */
package cn.valvoria.niceteeth.communication.model;

/**
 * 获取验证码的响应
 * vCode 验证码
 *
 */
public class LoginVcodeResp {
	public String vCode;
	@Override
	public String toString() {
		return "LoginVcodeResp [vCode=" + vCode + "]";
	}
	
}
