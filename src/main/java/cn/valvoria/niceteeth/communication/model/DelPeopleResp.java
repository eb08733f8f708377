/*
 * Declares no members, so an instance carries no data.
 */
package cn.valvoria.niceteeth.communication.model;

public class DelPeopleResp {
}
