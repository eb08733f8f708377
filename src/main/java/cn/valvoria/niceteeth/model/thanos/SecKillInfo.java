/*
 * Serializable data holder for one SecKill activity: its schedule as strings, a join flag, a
 * coupon count and type, an introduction and a list of winners. All members store and return
 * values unchanged. Nothing here parses the time strings or compares systemTime with beginTime and
 * endTime.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.util.List;

public class SecKillInfo extends BaseModel {

    /**
     * Held as one String, and nothing here splits it into separate days.
     */
    private String weekdays;
    private boolean joinStatus;
    private int couponsCount;
    /**
     * Kept beside beginTime and endTime as plain text, and any comparison between them happens
     * outside this class.
     */
    private String systemTime;
    private String lastUpdated;
    private String dateCreated;
    private String activityDate;
    // 本周获奖用户
    private List<String> winner;
    private int id;
    private String beginTime;
    private String endTime;
    private String introduction;
    private CouponType couponsType;

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public void setJoinStatus(boolean joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    /**
     * Stores the given list reference, and getWinner returns that same reference, so changes a
     * caller makes show up in this object.
     */
    public void setWinner(List<String> winner) {
        this.winner = winner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setCouponsType(CouponType couponsType) {
        this.couponsType = couponsType;
    }

    public String getWeekdays() {
        return weekdays;
    }

    /**
     * This boolean getter uses the is prefix, so bean-style mappers see the property as
     * joinStatus.
     */
    public boolean isJoinStatus() {
        return joinStatus;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public List<String> getWinner() {
        return winner;
    }

    public int getId() {
        return id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public CouponType getCouponsType() {
        return couponsType;
    }

    public static class CouponsTypeEntity {
    }
}
