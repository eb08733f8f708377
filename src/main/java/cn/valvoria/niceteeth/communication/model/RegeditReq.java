/*
 * Six string fields for the register call, each pinned by annotation to a JSON key spelled like
 * the field, the mixed-case vCode included; any field left unset stays null.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 注册的请求
 * 	account
	invitingMobile
	mobile
	name
	vCode
	mobileType
 *
 */
public class RegeditReq {

	@JSONField(name = "vCode")
	public String vCode;
	@JSONField(name = "invitingMobile")
	public String invitingMobile;
	@JSONField(name = "mobile")
	public String mobile;//用户手机号码
	@JSONField(name = "account")
	public String account;//账号
	@JSONField(name="name")
	public String name;
	@JSONField(name = "mobileType")
	public String mobileType;// 手机类型
	
}
