/*
 * Request body with a customer id and a target id. The fields are unannotated, so their field
 * names serve as the JSON keys.
 */
package cn.valvoria.niceteeth.communication.model;

public class CheckFocusDoctorReq {
    public int customerId;
    public int targetId;
}
