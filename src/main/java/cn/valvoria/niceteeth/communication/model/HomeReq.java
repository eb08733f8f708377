/*
 * The coordinates lng and lat travel as strings beside the int customer id.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeReq {
	@JSONField(name = "customerId")
	public int customerId;
	@JSONField(name = "lng")
	public String lng;
	@JSONField(name = "lat")
	public String lat;
}
