/*
 * Pairs an int userId with an int id, each under its own key.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PostSeckillReq {
	@JSONField(name = "userId")
	public int userId;
	@JSONField(name = "id")
	public int id;
}
