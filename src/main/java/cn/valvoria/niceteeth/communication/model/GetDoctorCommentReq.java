/*
 * Paged request keyed by doctorId; unless changed, it asks for page 1 of 10 items.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetDoctorCommentReq {
	@JSONField(name = "doctorId")
	public int doctorId;
	@JSONField(name = "page")
	public int page=1;
	@JSONField(name = "pageSize")
	public int pageSize=10;
}
