/*
 * Carries one public int userId, which reads 0 until assigned.
 */
package cn.valvoria.niceteeth.communication.model;

public class DelPeopleReq {

    public int userId;
}
