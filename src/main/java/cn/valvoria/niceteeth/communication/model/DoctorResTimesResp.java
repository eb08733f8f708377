package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.OrderDay;

import java.util.List;

/**
 * 医生可预约时间: the bookable range (yyyyMMdd) and the slots of each day.
 */
public class DoctorResTimesResp {

	private String startDay;
	private String endDay;
	private List<OrderDay> days;

	public String getStartDay() {
		return startDay;
	}
	public void setStartDay(String startDay) {
		this.startDay = startDay;
	}
	public String getEndDay() {
		return endDay;
	}
	public void setEndDay(String endDay) {
		this.endDay = endDay;
	}
	public List<OrderDay> getDays() {
		return days;
	}
	public void setDays(List<OrderDay> days) {
		this.days = days;
	}

	/**
	 * 按日期(yyyyMMdd)查找当天的预约时间, null when the day has no entry.
	 */
	public OrderDay getOrderDayByDayStr(String dayStr) {
		if (days != null) {
			for (OrderDay day : days) {
				if (dayStr.equals(day.getDay())) {
					return day;
				}
			}
		}
		return null;
	}
}
