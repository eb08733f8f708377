/*
 * All four fields, the ids included, are strings, unlike the int ids used by most other requests
 * here.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PostCommentReq {
	@JSONField(name = "targetId")
	public String targetId;//目标ID
	@JSONField(name = "content")
	public String content;//String
	@JSONField(name = "type")
	public String type;//评论类型
	@JSONField(name = "customerId")
	public String customerId;//用户ID
}
