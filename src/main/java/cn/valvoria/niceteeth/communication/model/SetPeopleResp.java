/*
 * Has no fields; its explicit constructor only calls Object's constructor.
 */
package cn.valvoria.niceteeth.communication.model;

/**
 * 修改就诊人信息返回信息，什么都没有 SetPeopleResp()
 *
 */
public class SetPeopleResp {
	 public SetPeopleResp(){
	 super();
	 }
}
