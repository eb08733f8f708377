/*
 * Holds one order's data as a Serializable bean of private fields, each reached only through a
 * get/set pair, with no logic linking them. Callers may fill and read the fields in any order.
 * Nothing is computed, checked or defaulted beyond Java's zero and null values. Customer, doctor,
 * hospital and diagnose type are held as object references, so a reader gets the nested objects
 * themselves.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.Customer;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.Doctor;
import cn.valvoria.niceteeth.model.thanos.Hospital;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives the id from the
 * class's structure; adding, removing or retyping a field changes it, and instances serialized
 * earlier then fail to deserialize. Serializing also requires any non-null Customer, DiagnoseType,
 * Doctor and Hospital values to be serializable themselves.
 */
public class CreateOrderResp implements Serializable {

    /**
     * Primitive fields start at 0, and doubles at 0.0, so a field that was never set reads the
     * same as one set to zero; a reader cannot tell absent from zero.
     */
    private int adminId;
    private double amount;
    private String apptime;
    /**
     * area0 to area3 are four independent ints; no method reads one to set another.
     */
    private int area0;
    private int area1;
    private int area2;
    private int area3;
    /**
     * Dates and times are kept as Strings exactly as given; nothing here parses or validates them,
     * so their format is whatever the sender used, and comparing them means parsing first.
     */
    private String beginDate;
    private String comment;
    /**
     * couponsIds and couponss are each a single String, not a list; if they carry several values,
     * splitting them is up to the reader, since this class imposes no format.
     */
    private String couponsIds;
    private String couponss;
    /**
     * Object fields hold the reference passed to their setter, not a copy, and the getter returns
     * that same object, so changing it afterwards changes what this response holds.
     */
    private Customer customer;
    /**
     * Each confirmation int has a matching ...Lable String. The two are stored separately and
     * nothing keeps them in step, so setting one leaves the other as it was. The same holds for
     * hospitalConfirmed, parking and status with their labels.
     */
    private int customerConfirmedOneDayBefore;
    private String customerConfirmedOneDayBeforeLable;
    private int customerConfirmedTwoHoursBefore;
    private String customerConfirmedTwoHoursBeforeLable;
    private String dateCreated;
    private String description;

    private DiagnoseType diagnoseType;
    private int dimension1;
    private int dimension2;
    private int dimension3;
    /**
     * Stored as given; the class never derives it from dimension1, dimension2 or dimension3. Being
     * an int, it holds no fraction, so a value such as 4.67 must be rounded or cut to a whole
     * number before it is set.
     */
    private int dimensionAverageSocre;
    /**
     * discount, amount, primeCosts and forecastCosts are doubles with no relation enforced here.
     * The class does no arithmetic on them, so any value derived from the others must be computed
     * by the caller before it is set.
     */
    private double discount;
    private Doctor doctor;
    private String endDate;
    private double forecastCosts;
    private Hospital hospital;
    private int hospitalConfirmed;
    private String hospitalConfirmedLable;
    private int id;
    private String lastUpdated;
    private String mapLocation;
    private int parking;
    private String parkingLable;
    private double primeCosts;
    private String remark;
    private int status;
    private String statusLable;
    private String type;

    // Same as setPrimeCosts
    public void setCosts(double costs) {
        // Under JavaBean introspection this forms a write-only property named costs, since there
        // is no getCosts. An incoming costs value and a primeCosts value both land in primeCosts,
        // and whichever setter runs last wins.
        this.primeCosts = costs;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    public void setParking(int parking) {
        this.parking = parking;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCouponsIds(String couponIds) {
        this.couponsIds = couponIds;
    }

    public void setCustomerConfirmedTwoHoursBefore(int customerConfirmedTwoHoursBefore) {
        this.customerConfirmedTwoHoursBefore = customerConfirmedTwoHoursBefore;
    }

    public void setArea1(int area1) {
        this.area1 = area1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setArea2(int area2) {
        this.area2 = area2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setArea3(int area3) {
        this.area3 = area3;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArea0(int area0) {
        this.area0 = area0;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setApptime(String apptime) {
        this.apptime = apptime;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setCustomerConfirmedTwoHoursBeforeLable(String customerConfirmedTwoHoursBeforeLable) {
        this.customerConfirmedTwoHoursBeforeLable = customerConfirmedTwoHoursBeforeLable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public void setDimensionAverageSocre(int dimensionAverageSocre) {
        this.dimensionAverageSocre = dimensionAverageSocre;
    }

    public void setCustomerConfirmedOneDayBeforeLable(String customerConfirmedOneDayBeforeLable) {
        this.customerConfirmedOneDayBeforeLable = customerConfirmedOneDayBeforeLable;
    }

    public void setCustomerConfirmedOneDayBefore(int customerConfirmedOneDayBefore) {
        this.customerConfirmedOneDayBefore = customerConfirmedOneDayBefore;
    }

    public void setHospitalConfirmedLable(String hospitalConfirmedLable) {
        this.hospitalConfirmedLable = hospitalConfirmedLable;
    }

    public void setCouponss(String couponss) {
        this.couponss = couponss;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public void setParkingLable(String parkingLable) {
        this.parkingLable = parkingLable;
    }

    public void setDimension1(int dimension1) {
        this.dimension1 = dimension1;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHospitalConfirmed(int hospitalConfirmed) {
        this.hospitalConfirmed = hospitalConfirmed;
    }

    public void setDimension2(int dimension2) {
        this.dimension2 = dimension2;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDimension3(int dimension3) {
        this.dimension3 = dimension3;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    public DiagnoseType getDiagnoseType() {
        return diagnoseType;
    }

    public int getParking() {
        return parking;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCouponsIds() {
        return couponsIds;
    }

    public int getCustomerConfirmedTwoHoursBefore() {
        return customerConfirmedTwoHoursBefore;
    }

    public int getArea1() {
        return area1;
    }

    public String getDescription() {
        return description;
    }

    public int getArea2() {
        return area2;
    }

    public String getRemark() {
        return remark;
    }

    public int getArea3() {
        return area3;
    }

    public String getType() {
        return type;
    }

    public int getArea0() {
        return area0;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public double getForecastCosts() {
        return forecastCosts;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getApptime() {
        return apptime;
    }

    public int getAdminId() {
        return adminId;
    }

    public String getCustomerConfirmedTwoHoursBeforeLable() {
        return customerConfirmedTwoHoursBeforeLable;
    }

    public int getId() {
        return id;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public int getDimensionAverageSocre() {
        return dimensionAverageSocre;
    }

    public String getCustomerConfirmedOneDayBeforeLable() {
        return customerConfirmedOneDayBeforeLable;
    }

    public int getCustomerConfirmedOneDayBefore() {
        return customerConfirmedOneDayBefore;
    }

    public String getHospitalConfirmedLable() {
        return hospitalConfirmedLable;
    }

    public String getCouponss() {
        return couponss;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getStatusLable() {
        return statusLable;
    }

    public String getParkingLable() {
        return parkingLable;
    }

    public int getDimension1() {
        return dimension1;
    }

    public String getComment() {
        return comment;
    }

    public int getHospitalConfirmed() {
        return hospitalConfirmed;
    }

    public int getDimension2() {
        return dimension2;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getStatus() {
        return status;
    }

    public int getDimension3() {
        return dimension3;
    }

    public String getMapLocation() {
        return mapLocation;
    }

    /**
     * Returns whatever setCosts or setPrimeCosts stored most recently.
     */
    public double getPrimeCosts() {
        return primeCosts;
    }

    public void setPrimeCosts(double primeCosts) {
        this.primeCosts = primeCosts;
    }

    /**
     * forecastCosts and primeCosts are separate fields; setting one leaves the other unchanged.
     */
    public void setForecastCosts(double forecastCosts) {
        this.forecastCosts = forecastCosts;
    }

}
