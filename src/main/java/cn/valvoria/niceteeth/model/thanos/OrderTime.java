/*
 * Describes one bookable hour slot with its discount and a validity flag, and turns the hour into
 * a display range through the shared static TimeMap. Setters and getters store values unchanged,
 * and only getTimeDes derives anything.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.util.HashMap;

public class OrderTime extends BaseModel {

    private int time;
    private float discount;
    // 0表示无预约 1表示有预约
    private int valid;

    private String day;

    private String timeStr;

    /**
     * Expected values for valid, though setValid accepts any int without checking it against them.
     */
    public static final int INVALID = 0;
    public static final int VALID = 1;

    /**
     * Shared by all instances and public, so any write to it changes every slot's description.
     * Keys 6 to 23 map the start hours, and -1 is the fallback entry.
     */
    public static HashMap<Integer, String> TimeMap = new HashMap<>();
    static {
        TimeMap.put(6, "06:00 - 07:00");
        TimeMap.put(7, "07:00 - 08:00");
        TimeMap.put(8, "08:00 - 09:00");
        TimeMap.put(9, "09:00 - 10:00");
        TimeMap.put(10, "10:00 - 11:00");
        TimeMap.put(11, "11:00 - 12:00");
        TimeMap.put(12, "12:00 - 13:00");
        TimeMap.put(13, "13:00 - 14:00");
        TimeMap.put(14, "14:00 - 15:00");
        TimeMap.put(15, "15:00 - 16:00");
        TimeMap.put(16, "16:00 - 17:00");
        TimeMap.put(17, "17:00 - 18:00");
        TimeMap.put(18, "18:00 - 19:00");
        TimeMap.put(19, "19:00 - 20:00");
        TimeMap.put(20, "20:00 - 21:00");
        TimeMap.put(21, "21:00 - 22:00");
        TimeMap.put(22, "22:00 - 23:00");
        TimeMap.put(23, "23:00 - 00:00");
        TimeMap.put(-1, "00:00 - 00:00");
    }

    /**
     * Looks up time and falls back to the -1 entry. For example, time 9 gives 09:00 - 10:00, while
     * an unset time of 0 gives 00:00 - 00:00.
     */
    public String getTimeDes() {
        if (TimeMap.containsKey(time)) {
            return TimeMap.get(time);
        } else {
            return TimeMap.get(-1);
        }
    }



    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
