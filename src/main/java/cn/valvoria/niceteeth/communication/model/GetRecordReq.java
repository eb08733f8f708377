/*
 * Paging request where page and pageSize are strings with no defaults, unlike the int paging
 * fields with defaults in the comment requests.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetRecordReq {
	@JSONField(name = "customerId")
    public int customerId;
	@JSONField(name = "page")
    public String page;
	@JSONField(name = "pageSize")
    public String pageSize;
}
