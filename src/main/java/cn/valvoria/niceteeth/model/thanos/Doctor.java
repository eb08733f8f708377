/*
 * Serializable data holder for a doctor profile that combines plain fields with two derived
 * getters. Most members store and return values unchanged. getPortraitPath instead puts
 * Const.BASE_URL in front of the stored relative path, and getAvgCount averages the three rating
 * dimensions into a one-decimal string. Integer codes such as title, education and gender sit
 * beside their own String labels, and hospitalId sits beside a nested Hospital object. The class
 * never derives one from the other, so whoever fills it must keep each pair consistent.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.util.Locale;

import cn.valvoria.niceteeth.communication.Const;

public class Doctor extends BaseModel {

    private String yearlyWorkHours;
    private String genderLable;
    private String description;
    /**
     * Numeric code paired with titleLable. Education and gender follow the same pattern of a code
     * plus a label.
     */
    private int title;
    private int education;
    private int gender;
    private String lastUpdated;
    /**
     * The four area codes area0 to area3 are independent ints, and each is 0 when unset.
     */
    private int area1;
    private String dateCreated;
    private int area2;
    private int area3;
    private int appointmentNum;
    private int hospitalId;
    private String educationLable;
    /**
     * Kept as one String rather than a list, and nothing here splits it or checks it against
     * diagnoseTypes.
     */
    private String diagnoseTypeIds;
    private int commentNum;
    private String workingAge;
    /**
     * Stored exactly as given by setPortraitPath, and the getter adds the base URL on every read.
     */
    private String portraitPath;
    private int area0;
    private String titleLable;
    private String phone;
    private int id;
    private String name;
    //"diagnoseTypes": "牙齿矫正,美容除皱"
    private String diagnoseTypes;

    //民间疗法,悬线悬吊
    private String diagnoseTypeNames;

    private int praise;

    /**
     * Average price as a double that the class never rounds or formats, unlike the rating average.
     */
    private double avgPrice;

    private double discount;

    /**
     * Not linked to hospitalId, so setting one leaves the other untouched.
     */
    private Hospital hospital;

    // 三维评分
    private double dimension1;
    /**
     * Each dimension is 0.0 until set, and an unset one still counts in the average, pulling
     * getAvgCount down.
     */
    private double dimension2;
    private double dimension3;


    public void setYearlyWorkHours(String yearlyWorkHours) {
        this.yearlyWorkHours = yearlyWorkHours;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public void setArea3(int area3) {
        this.area3 = area3;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setArea0(int area0) {
        this.area0 = area0;
    }

    public void setGenderLable(String genderLable) {
        this.genderLable = genderLable;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setAppointmentNum(int appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public void setEducationLable(String educationLable) {
        this.educationLable = educationLable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDiagnoseTypeIds(String diagnoseTypeIds) {
        this.diagnoseTypeIds = diagnoseTypeIds;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDiagnoseTypes(String diagnoseTypes) {
        this.diagnoseTypes = diagnoseTypes;
    }

    public void setWorkingAge(String workingAge) {
        this.workingAge = workingAge;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitleLable(String titleLable) {
        this.titleLable = titleLable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYearlyWorkHours() {
        return yearlyWorkHours;
    }

    public int getEducation() {
        return education;
    }

    public int getGender() {
        return gender;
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

    public int getArea3() {
        return area3;
    }

    public int getTitle() {
        return title;
    }

    public int getArea0() {
        return area0;
    }

    public String getGenderLable() {
        return genderLable;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public String getEducationLable() {
        return educationLable;
    }

    public int getId() {
        return id;
    }

    public String getDiagnoseTypeIds() {
        return diagnoseTypeIds;
    }

    /**
     * Returns the prefix even for a null path, because string concatenation turns null into the
     * text null. Passing this result back into setPortraitPath would add the prefix a second time.
     */
    public String getPortraitPath() {
        return Const.BASE_URL + portraitPath;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDiagnoseTypes() {
        return diagnoseTypes;
    }

    public String getWorkingAge() {
        return workingAge;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitleLable() {
        return titleLable;
    }

    public String getName() {
        return name;
    }

    public String getDiagnoseTypeNames() {
        return diagnoseTypeNames;
    }

    public void setDiagnoseTypeNames(String diagnoseTypeNames) {
        this.diagnoseTypeNames = diagnoseTypeNames;
    }



    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    /**
     * Stored and returned unchanged, and no price is computed here from avgPrice and discount.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Adds the three dimensions, divides by 3 and rounds to one decimal. For example, 4, 4 and 5
     * give 13/3 = 4.333, returned as 4.3, and an object with no dimensions set returns 0.0.
     */
    public String getAvgCount() {

        double result = (dimension1+dimension2+dimension3)/3;
        // A fixed locale keeps the decimal point, which the doctor list parses back.
        return String.format(Locale.US, "%.1f", result);
    }

    public Hospital getHospital() {
        return hospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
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
}
