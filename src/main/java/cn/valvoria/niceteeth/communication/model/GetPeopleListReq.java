/*
 * Paging request whose three int fields default to 0 and carry no annotations.
 */
package cn.valvoria.niceteeth.communication.model;

public class GetPeopleListReq {
	public int customerId;
	public int page;
	public int pageSize;
}
