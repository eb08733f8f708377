/*
 * Inherits everything from DoctorsResp and declares no members of its own.
 */
package cn.valvoria.niceteeth.communication.model;

public class GetFocusListResp extends DoctorsResp{
	

}
