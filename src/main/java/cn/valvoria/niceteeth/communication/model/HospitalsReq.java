/*
 * Hospital list request carrying a filter id, coordinates as strings and a free-text sort field.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HospitalsReq {
	/**
	 * Both constants start with a space and name a field and a direction; either can be assigned
	 * to orderby, which otherwise stays null.
	 */
	public static final String ORDERBY_DISTANCE = " distance asc";// 根据距离排序
    public static final String ORDERBY_HEAT = " heat desc";// 根据热度排序
	/**
	 * 筛选的诊断类型的id
	 */
	@JSONField(name = "diagnoseType")
	public int diagnoseType;
	@JSONField(name = "lng")
	public String lng;//经度
	@JSONField(name = "lat")
	public String lat;//纬度
	@JSONField(name = "orderby")
	public String orderby;// 排序的字段
}
