/*
 * Holds one int customer id, serialized under the key customerId.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetSeckillReq {
	@JSONField(name = "customerId")
	public int customerId;
}
