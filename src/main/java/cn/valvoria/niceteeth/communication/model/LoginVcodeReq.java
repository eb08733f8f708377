/*
 * One string, mobile, serialized under the key mobile.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取验证码的请求
 * mobile 电话号码
 *
 */
public class LoginVcodeReq {

	@JSONField(name = "mobile")
	public String mobile;
}
