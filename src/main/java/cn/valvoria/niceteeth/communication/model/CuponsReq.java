/*
 * Holds customerId plus page, pageSize and status as public fields. @JSONField pins each fastjson
 * key, so renaming a field keeps its wire name.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CuponsReq {

    @JSONField(name = "customerId")
    public int customerId;
    @JSONField(name = "page")
    public String page;
    @JSONField(name = "pageSize")
    public String pageSize;
    @JSONField(name = "status")
    public String status;
}
