package cn.valvoria.niceteeth.communication.model;

/**
 * 请求 医生列表; a null field is left out of the query.
 */
public class DoctorsReq {
	public String hospitalId;//医院id
	public String diagnoseTypeId;//诊断类型id
	public String orderby;// 排序的字段
}
