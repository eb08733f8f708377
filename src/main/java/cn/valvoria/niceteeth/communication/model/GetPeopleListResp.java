package cn.valvoria.niceteeth.communication.model;

public class GetPeopleListResp {

	public static class Items
	{
	    public String birthday;//出生日期
	    public int gender;//性别
	    public int id;//就诊人ID
	    public String mobile;//移动号码
	    public String name;//姓名
	}
	 
	 
	/**
	 * items may be null if absent; count is the total, which can exceed items.length when paging.
	 */
	public Items[] items;//就诊人信息
	public int count;//总数
}
