/*
 * Six string header fields, each written under the JSON key named in its annotation. timestamp is
 * held as text rather than a number, and nothing in this class computes md5.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 请求头：
 * acc
 * md5

 *
 */
public class RequestHeader {

	@JSONField(name = "source")
	public String source;
	@JSONField(name = "timestamp")
	public String timestamp;
	@JSONField(name = "token")
	public String token;
	@JSONField(name = "service")
	public String service;
	@JSONField(name = "acc")
	public String acc;
	@JSONField(name = "md5")
	public String md5;
}
