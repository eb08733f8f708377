/*
 * Groups the bookable time slots of one day: day holds the day string and timeList its OrderTime
 * entries, both stored and returned as given.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.util.List;

public class OrderDay extends BaseModel {

    private String day;

    private List<OrderTime> timeList;

    public List<OrderTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<OrderTime> timeList) {
        this.timeList = timeList;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
