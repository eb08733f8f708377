/*
 * Request body carrying only an int customerId, with no JSON key annotation.
 */
package cn.valvoria.niceteeth.communication.model;

public class GetFocusListReq {

	public int customerId;
	
}
