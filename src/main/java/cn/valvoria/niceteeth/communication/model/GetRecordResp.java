/*
 * Declares no members; every field and method comes from AppointResp.
 */
package cn.valvoria.niceteeth.communication.model;

public class GetRecordResp extends AppointResp {
	

}
