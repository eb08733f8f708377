/*
 * Hospital record covering identity, address, introduction and photo, three counters, three
 * ratings, distance and a MapLocation, each behind plain accessors. getAvgCount is its only
 * computed value: the mean of the three ratings, formatted as text with one decimal.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.util.Locale;

/**
 * A hospital of the list; the detail screen shows only this object, so it carries every shown
 * field.
 */
public class Hospital extends BaseModel {

    private int id;
    private String name;
    private String addrDetail;
    private String introduction;
    private String hospitalPhoto;
    // 诊疗类型名称, 如 "洗牙,拔牙"
    private String diaStr;
    /**
     * praise, appointmentNum and commentNum are stored counts; nothing here derives them from
     * lists, and each stays 0 until set.
     */
    private int praise;
    private int appointmentNum;
    private int commentNum;
    // 三维评分
    private double dimension1;
    private double dimension2;
    private double dimension3;
    /**
     * 距离, 单位米; 0 when the list was loaded without a location.
     */
    private double distance;
    /**
     * Null until set, so callers must check it before reading any coordinates.
     */
    private MapLocation mapLocation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getHospitalPhoto() {
        return hospitalPhoto;
    }

    public void setHospitalPhoto(String hospitalPhoto) {
        this.hospitalPhoto = hospitalPhoto;
    }

    public String getDiaStr() {
        return diaStr;
    }

    public void setDiaStr(String diaStr) {
        this.diaStr = diaStr;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public void setAppointmentNum(int appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public double getDimension1() {
        return dimension1;
    }

    public void setDimension1(double dimension1) {
        this.dimension1 = dimension1;
    }

    public double getDimension2() {
        return dimension2;
    }

    public void setDimension2(double dimension2) {
        this.dimension2 = dimension2;
    }

    public double getDimension3() {
        return dimension3;
    }

    public void setDimension3(double dimension3) {
        this.dimension3 = dimension3;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(MapLocation mapLocation) {
        this.mapLocation = mapLocation;
    }

    /**
     * Mean of the three dimensions with one decimal, as Doctor.getAvgCount; the list parses it
     * back with Double.parseDouble, so the decimal point is fixed.
     */
    public String getAvgCount() {
        // The sum is a double, so dividing by the int 3 is still floating point. For example,
        // ratings 4, 5 and 4.5 give 13.5 / 3 = 4.5, and 4, 4 and 5 give 13 / 3 ≈ 4.333.
        double result = (dimension1 + dimension2 + dimension3) / 3;
        // %.1f rounds to one decimal rather than cutting off, so a mean of 4.333 becomes "4.3" and
        // 4.96 becomes "5.0". Unset ratings all count as 0 and give "0.0".
        return String.format(Locale.US, "%.1f", result);
    }
}
