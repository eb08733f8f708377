package cn.valvoria.niceteeth.communication.model;

/**
 * 修改就诊人信息
 *
 */
public class SetPeopleReq {

	 public int customerId;//用户ID
	 /**
	  * id is a string here, although the list response gives it as an int.
	  */
	 public String id;//就诊人ID
	 
	 public String name;//姓名
	 public String mobile;//移动号码
	 public String birthday;//出生日期
	 public int gender;//性别
}
