package cn.valvoria.niceteeth.communication.model;

/**
 * {"success": true, "message": "", "data": {"isFocus": false}}
 *
 */
public class CheckFocusDoctorResp {
    public boolean isFocus;
}
