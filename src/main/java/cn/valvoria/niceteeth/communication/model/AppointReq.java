/*
 * Request body for a paged appointment query, holding a customer id, a status filter and paging
 * values. Each value is sent under its annotated key, and page and pageSize are sent as strings.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AppointReq {

    @JSONField(name = "customerId")
    public int customerId;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "page")
    public String page;
    @JSONField(name = "pageSize")
    public String pageSize;
}
