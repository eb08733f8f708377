package cn.valvoria.niceteeth.model.thanos;

/**
 * 一周预约时间点数据
 */

public class OrderWeek extends BaseModel{
}
