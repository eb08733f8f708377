/*
 * Request body for creating an appointment order. Each public field is written under the JSON key
 * its annotation names, and unset ints are sent as 0 while unset strings are null.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateOrderReq {
    @JSONField(name = "customerId")
    public int customerId;
    @JSONField(name = "commonUserId")
    public int commonUserId;
    @JSONField(name = "date")
    public String date;
    /**
     * time is an int while date is a string, so the date and time of the order travel in different
     * forms.
     */
    @JSONField(name = "time")
    public int time;
    /**
     * parking is sent as a plain int, and no range is enforced here.
     */
    @JSONField(name = "parking")
    public int parking;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "hospitalId")
    public int hospitalId;
    /**
     * lat and lng are strings, so coordinates keep the text form they were given in and are not
     * checked as numbers.
     */
    @JSONField(name = "lat")
    public String lat;
    @JSONField(name = "diagnoseTypeId")
    public int diagnoseTypeId;
    @JSONField(name = "lng")
    public String lng;
    @JSONField(name = "doctorId")
    public int doctorId;
    @JSONField(name = "remark")
    public String remark;

}
