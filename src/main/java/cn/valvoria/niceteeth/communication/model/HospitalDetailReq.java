/*
 * Carries a single int id, serialized under the key id.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HospitalDetailReq {
	@JSONField(name = "id")
	public int id;	
}
