/*
 * Three string fields, each pinned to its JSON key by annotation; mobileType also travels as text.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录的请求
 * 	mobile
 * 	vCode
 * 	mobileType
 *
 */
public class LoginReq {

	@JSONField(name = "mobile")
	public String mobile;
	@JSONField(name = "vCode")
	public String vCode;
	@JSONField(name = "mobileType")
	public String mobileType;// 手机类型
}
