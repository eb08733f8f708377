/*
 * Holds a page of appointment records parsed from a server reply: a count and a list of
 * ItemsEntity. Each item nests the customer, diagnose type, doctor and hospital it refers to. The
 * classes only store what the setters receive and do not validate, convert or compute anything.
 * Numeric codes come with a parallel ...Lable string that carries display text, and all dates stay
 * as strings. Only the item types implement Serializable, so an item can be passed through Java
 * serialization and the outer wrapper cannot.
 */
package cn.valvoria.niceteeth.communication.model;

import java.io.Serializable;
import java.util.List;

public class AppointResp {

    /**
     * count : 1
     */

    private int count;
    /**
     * This field is null until setItems runs. A reply with no items key therefore leaves getItems
     * returning null rather than an empty list.
     */
    private List<ItemsEntity> items;

    /**
     * Stores the total exactly as given. It is never derived from or compared with items, so the
     * two can disagree.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show up
     * through getItems.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Returns 0 if nothing was set, which is the int default and looks the same as a real count of
     * zero.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this response.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Implements Serializable, and so does each nested entity type below, so serializing an item
     * also writes its customer, diagnose type, doctor and hospital. If a nested type dropped
     * Serializable, serializing an item with that member set would fail with
     * NotSerializableException.
     */
    public static class ItemsEntity implements Serializable{
        /**
         * adminId : 123
         * apptime : 2017-01-19
         * area0 : 0
         * area1 : 0
         * area2 : 0
         * area3 : 440106
         * beginDate : 2017-01-19
         * comment : 34
         * costs : 500
         * couponsIds :
         * couponss :
         * customerConfirmedOneDayBefore : 0
         * customerConfirmedOneDayBeforeLable : 未确认
         * customerConfirmedTwoHoursBefore : 0
         * customerConfirmedTwoHoursBeforeLable : 未确认
         * dateCreated : 2017-01-20 20:11:37
         * description :
         * diagnoseType : {"dateCreated":"2017-01-01 00:00:00","description":"","id":1,"lastUpdated":"2017-01-01 00:00:00","name":"牙齿美白","priority":1}
         * dimension1 : 0
         * dimension2 : 0
         * dimension3 : 0
         * dimensionAverageSocre : 0
         * endDate :
         * forecastCosts : 0
         * hospitalConfirmed : 1
         * hospitalConfirmedLable : 已确认
         * id : 9
         * lastUpdated :
         * remark : 34
         * status : 0
         * statusLable : 待确认
         * type : A
         */

        private int adminId;
        /**
         * Kept as text with no date parsing. Any comparison or ordering by appointment time needs
         * a parse step elsewhere.
         */
        private String apptime;
        /**
         * The four area fields are plain ints. If a key is absent, its field stays 0, and that
         * looks the same as a zero the server actually sent.
         */
        private int area0;
        private int area1;
        private int area2;
        private int area3;
        /**
         * The sample shows a date-only form here, while dateCreated uses date and time. Callers
         * parsing both need two formats.
         */
        private String beginDate;
        /**
         * This is a String even though the sample value looks numeric, so no numeric conversion
         * happens on it.
         */
        private String comment;
        /**
         * The item's costs and forecastCosts are int, while the customer's totalCosts is a double.
         * Only the customer total keeps a fraction.
         */
        private int costs;
        /**
         * Both coupon fields hold the raw string as received. Nothing here splits them into ids or
         * objects.
         */
        private String couponsIds;
        private String couponss;
        /**
         * This stays null when the reply has no customer object, so getCustomer callers must check
         * for null before reading nested values.
         */
        private CustomerEntity customer;
        /**
         * Each confirmation flag is an int paired with a ...Lable string. The two are stored
         * independently, so setting one does not update the other.
         */
        private int customerConfirmedOneDayBefore;
        private String customerConfirmedOneDayBeforeLable;
        private int customerConfirmedTwoHoursBefore;
        private String customerConfirmedTwoHoursBeforeLable;
        /**
         * Creation and update stamps are strings with date and time, as in the sample. lastUpdated
         * may be an empty string.
         */
        private String dateCreated;
        private String description;
        /**
         * This nested object is filled as a whole from the diagnoseType JSON object shown in the
         * sample. It is null if that object is absent.
         */
        private DiagnoseTypeEntity diagnoseType;
        /**
         * The three dimension scores and their average are stored as received. Nothing here
         * computes dimensionAverageSocre from dimension1 to dimension3, so the values are not
         * checked against each other.
         */
        private int dimension1;
        private int dimension2;
        private int dimension3;
        private int dimensionAverageSocre;
        /**
         * This stays null when the reply has no doctor object.
         */
        private DoctorEntity doctor;
        /**
         * The sample shows endDate as an empty string, so callers must handle "" as well as null
         * before parsing it.
         */
        private String endDate;
        private int forecastCosts;
        /**
         * This stays null when the reply has no hospital object. Both the item and its hospital
         * have their own mapLocation string.
         */
        private HospitalEntity hospital;
        /**
         * Hospital confirmation follows the same int-plus-label pattern as the customer
         * confirmations. The sample pairs a value of 1 with its label.
         */
        private int hospitalConfirmed;
        private String hospitalConfirmedLable;
        /**
         * This is the item's own id, separate from the ids inside its nested customer, doctor,
         * hospital and diagnose type.
         */
        private int id;
        private String lastUpdated;
        /**
         * This is free text and is not parsed into coordinates here.
         */
        private String mapLocation;
        private String remark;
        /**
         * The int status and statusLable arrive as a pair. The sample pairs status 0 with its
         * label, and nothing here maps one to the other.
         */
        private int status;
        private String statusLable;
        /**
         * The type code is kept as a string, "A" in the sample.
         */
        private String type;

        /**
         * Each setter simply assigns its argument. Binding depends on the setter names, so a
         * setter renamed away from its JSON key leaves that field at its default.
         */
        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setApptime(String apptime) {
            this.apptime = apptime;
        }

        public void setArea0(int area0) {
            this.area0 = area0;
        }

        public void setArea1(int area1) {
            this.area1 = area1;
        }

        public void setArea2(int area2) {
            this.area2 = area2;
        }

        public void setArea3(int area3) {
            this.area3 = area3;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCosts(int costs) {
            this.costs = costs;
        }

        public void setCouponsIds(String couponsIds) {
            this.couponsIds = couponsIds;
        }

        /**
         * The property name couponss comes from this setter's name. It must stay spelled as it is
         * to keep matching the reply key.
         */
        public void setCouponss(String couponss) {
            this.couponss = couponss;
        }

        /**
         * Stores the reference without copying it. The customer object is shared with whoever
         * passed it in.
         */
        public void setCustomer(CustomerEntity customer) {
            this.customer = customer;
        }

        public void setCustomerConfirmedOneDayBefore(int customerConfirmedOneDayBefore) {
            this.customerConfirmedOneDayBefore = customerConfirmedOneDayBefore;
        }

        public void setCustomerConfirmedOneDayBeforeLable(String customerConfirmedOneDayBeforeLable) {
            this.customerConfirmedOneDayBeforeLable = customerConfirmedOneDayBeforeLable;
        }

        public void setCustomerConfirmedTwoHoursBefore(int customerConfirmedTwoHoursBefore) {
            this.customerConfirmedTwoHoursBefore = customerConfirmedTwoHoursBefore;
        }

        public void setCustomerConfirmedTwoHoursBeforeLable(String customerConfirmedTwoHoursBeforeLable) {
            this.customerConfirmedTwoHoursBeforeLable = customerConfirmedTwoHoursBeforeLable;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Stores the nested diagnose type by reference. A null here makes getDiagnoseType return
         * null.
         */
        public void setDiagnoseType(DiagnoseTypeEntity diagnoseType) {
            this.diagnoseType = diagnoseType;
        }

        public void setDimension1(int dimension1) {
            this.dimension1 = dimension1;
        }

        public void setDimension2(int dimension2) {
            this.dimension2 = dimension2;
        }

        public void setDimension3(int dimension3) {
            this.dimension3 = dimension3;
        }

        /**
         * The JSON key bound here is dimensionAverageSocre, taken from the setter name as it
         * stands.
         */
        public void setDimensionAverageSocre(int dimensionAverageSocre) {
            this.dimensionAverageSocre = dimensionAverageSocre;
        }

        /**
         * Stores the doctor by reference and does no check against any other doctor id.
         */
        public void setDoctor(DoctorEntity doctor) {
            this.doctor = doctor;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setForecastCosts(int forecastCosts) {
            this.forecastCosts = forecastCosts;
        }

        /**
         * Stores the hospital by reference. Nothing here compares it with the doctor's hospitalId.
         */
        public void setHospital(HospitalEntity hospital) {
            this.hospital = hospital;
        }

        public void setHospitalConfirmed(int hospitalConfirmed) {
            this.hospitalConfirmed = hospitalConfirmed;
        }

        public void setHospitalConfirmedLable(String hospitalConfirmedLable) {
            this.hospitalConfirmedLable = hospitalConfirmedLable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setMapLocation(String mapLocation) {
            this.mapLocation = mapLocation;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Accepts any int. statusLable is not updated to match.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusLable(String statusLable) {
            this.statusLable = statusLable;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Each getter returns its field as stored: 0 for an unset int, and null for an unset
         * string or object.
         */
        public int getAdminId() {
            return adminId;
        }

        public String getApptime() {
            return apptime;
        }

        public int getArea0() {
            return area0;
        }

        public int getArea1() {
            return area1;
        }

        public int getArea2() {
            return area2;
        }

        public int getArea3() {
            return area3;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getComment() {
            return comment;
        }

        public int getCosts() {
            return costs;
        }

        public String getCouponsIds() {
            return couponsIds;
        }

        public String getCouponss() {
            return couponss;
        }

        /**
         * May return null, so chained calls such as getCustomer().getName() need a null check
         * first.
         */
        public CustomerEntity getCustomer() {
            return customer;
        }

        public int getCustomerConfirmedOneDayBefore() {
            return customerConfirmedOneDayBefore;
        }

        public String getCustomerConfirmedOneDayBeforeLable() {
            return customerConfirmedOneDayBeforeLable;
        }

        public int getCustomerConfirmedTwoHoursBefore() {
            return customerConfirmedTwoHoursBefore;
        }

        public String getCustomerConfirmedTwoHoursBeforeLable() {
            return customerConfirmedTwoHoursBeforeLable;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getDescription() {
            return description;
        }

        /**
         * May return null when no diagnose type was bound.
         */
        public DiagnoseTypeEntity getDiagnoseType() {
            return diagnoseType;
        }

        public int getDimension1() {
            return dimension1;
        }

        public int getDimension2() {
            return dimension2;
        }

        public int getDimension3() {
            return dimension3;
        }

        /**
         * Returns the stored average, which is not recomputed from the three dimension values.
         */
        public int getDimensionAverageSocre() {
            return dimensionAverageSocre;
        }

        /**
         * May return null when no doctor was bound.
         */
        public DoctorEntity getDoctor() {
            return doctor;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getForecastCosts() {
            return forecastCosts;
        }

        /**
         * May return null when no hospital was bound.
         */
        public HospitalEntity getHospital() {
            return hospital;
        }

        public int getHospitalConfirmed() {
            return hospitalConfirmed;
        }

        public String getHospitalConfirmedLable() {
            return hospitalConfirmedLable;
        }

        public int getId() {
            return id;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        /**
         * Returns the item-level location string, not the one on getHospital().
         */
        public String getMapLocation() {
            return mapLocation;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the server's display text for the status, which may not match getStatus if only
         * one was set.
         */
        public String getStatusLable() {
            return statusLable;
        }

        public String getType() {
            return type;
        }

        /**
         * Holds the customer profile nested in an item. Codes such as gender, disabled and
         * vipLevel each come with a ...Lable display string, and both are stored as received.
         */
        public static class CustomerEntity implements Serializable {
            /**
             * age : 1
             * area0 : 237
             * area1 : 17
             * area2 : 2
             * area3 : 440106
             * birthday : 2017-01-01
             * channel :
             * dateCreated : 2017-01-10 19:30:02
             * disabled : 0
             * disabledLable : 启用
             * gender : 2
             * genderLable : 保密
             * id : 1
             * invitingMobile :
             * lastUpdated : 2017-01-10 19:30:02
             * mobileType :
             * name :
             * totalCosts : 1265
             * vipLevel : 3
             * vipLevelLable : vip
             */

            private String account;
            /**
             * Age is an int held separately from birthday. Nothing here derives one from the
             * other, so they can disagree.
             */
            private int age;
            private int area0;
            private int area1;
            private int area2;
            private int area3;
            /**
             * The birthday is a date-only string and is not parsed.
             */
            private String birthday;
            private String channel;
            private String dateCreated;
            /**
             * The int flag and disabledLable are independent fields, and both must be read from
             * the server values.
             */
            private int disabled;
            private String disabledLable;
            /**
             * The numeric gender code is paired with genderLable. This class defines no mapping
             * between the two.
             */
            private int gender;
            private String genderLable;
            private int id;
            /**
             * Phone numbers are strings, so leading zeros and symbols keep their text form.
             */
            private String invitingMobile;
            private String lastUpdated;
            private String mobile;
            private String mobileType;
            private String name;
            private String nick;
            /**
             * A double, so a fractional total keeps its fraction, unlike the int costs on the
             * item.
             */
            private double totalCosts;
            /**
             * The int vip level is paired with vipLevelLable, with no mapping kept here.
             */
            private int vipLevel;
            private String vipLevelLable;

            public void setAccount(String account) {
                this.account = account;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setArea0(int area0) {
                this.area0 = area0;
            }

            public void setArea1(int area1) {
                this.area1 = area1;
            }

            public void setArea2(int area2) {
                this.area2 = area2;
            }

            public void setArea3(int area3) {
                this.area3 = area3;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setDisabledLable(String disabledLable) {
                this.disabledLable = disabledLable;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGenderLable(String genderLable) {
                this.genderLable = genderLable;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInvitingMobile(String invitingMobile) {
                this.invitingMobile = invitingMobile;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMobileType(String mobileType) {
                this.mobileType = mobileType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            /**
             * Stores the double as given. Rounding for display is left to callers.
             */
            public void setTotalCosts(double totalCosts) {
                this.totalCosts = totalCosts;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public void setVipLevelLable(String vipLevelLable) {
                this.vipLevelLable = vipLevelLable;
            }

            public String getAccount() {
                return account;
            }

            public int getAge() {
                return age;
            }

            public int getArea0() {
                return area0;
            }

            public int getArea1() {
                return area1;
            }

            public int getArea2() {
                return area2;
            }

            public int getArea3() {
                return area3;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getChannel() {
                return channel;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getDisabledLable() {
                return disabledLable;
            }

            public int getGender() {
                return gender;
            }

            public String getGenderLable() {
                return genderLable;
            }

            public int getId() {
                return id;
            }

            public String getInvitingMobile() {
                return invitingMobile;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobileType() {
                return mobileType;
            }

            public String getName() {
                return name;
            }

            public String getNick() {
                return nick;
            }

            /**
             * Returns the stored double total. It is not summed from any items.
             */
            public double getTotalCosts() {
                return totalCosts;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public String getVipLevelLable() {
                return vipLevelLable;
            }
        }

        /**
         * Describes the kind of diagnosis an item refers to. The priority is kept as an int, and
         * nothing here sorts by it.
         */
        public static class DiagnoseTypeEntity implements Serializable{
            /**
             * dateCreated : 2017-01-01 00:00:00
             * description :
             * id : 1
             * lastUpdated : 2017-01-01 00:00:00
             * name : 牙齿美白
             * priority : 1
             */

            private String dateCreated;
            private String description;
            private int id;
            private String lastUpdated;
            private String name;
            private int priority;

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts any int priority, with no range check.
             */
            public void setPriority(int priority) {
                this.priority = priority;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getName() {
                return name;
            }

            public int getPriority() {
                return priority;
            }
        }

        /**
         * Holds the doctor nested in an item. Coded fields such as education, gender and title
         * each come with a ...Lable display string.
         */
        public static class DoctorEntity implements Serializable{
            /**
             * area0 : 0
             * area1 : 0
             * area2 : 0
             * area3 : 0
             * dateCreated : 2017-01-19 18:25:10
             * description :
             * diagnoseTypeIds : 1
             * diagnoseTypes : 牙齿美白
             * education : 0
             * educationLable : 中专
             * gender : 0
             * genderLable : 女
             * hospitalId : 1
             * id : 1
             * lastUpdated : 2017-01-19 18:25:10
             * phone :
             * portraitPath : null
             * title : 0
             * titleLable : 主治
             * workingAge :
             * yearlyWorkHours :
             */

            private int area0;
            private int area1;
            private int area2;
            private int area3;
            private String dateCreated;
            private String description;
            /**
             * Both the diagnose type ids and names are raw strings and are not split or resolved
             * into DiagnoseTypeEntity objects.
             */
            private String diagnoseTypeIds;
            private String diagnoseTypes;
            /**
             * The education code and educationLable are stored independently.
             */
            private int education;
            private String educationLable;
            private int gender;
            private String genderLable;
            /**
             * This is a plain int id. It is not linked to or checked against the item's
             * HospitalEntity.
             */
            private int hospitalId;
            private int id;
            private String lastUpdated;
            private String name;
            private String phone;
            /**
             * The sample shows null here, so callers must handle a null portrait path before
             * loading anything.
             */
            private String portraitPath;
            /**
             * The title code is paired with titleLable, with no mapping between them here.
             */
            private int title;
            private String titleLable;
            /**
             * Work figures are strings, so the empty sample values stay "" instead of turning into
             * numbers.
             */
            private String workingAge;
            private String yearlyWorkHours;

            public void setArea0(int area0) {
                this.area0 = area0;
            }

            public void setArea1(int area1) {
                this.area1 = area1;
            }

            public void setArea2(int area2) {
                this.area2 = area2;
            }

            public void setArea3(int area3) {
                this.area3 = area3;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDiagnoseTypeIds(String diagnoseTypeIds) {
                this.diagnoseTypeIds = diagnoseTypeIds;
            }

            public void setDiagnoseTypes(String diagnoseTypes) {
                this.diagnoseTypes = diagnoseTypes;
            }

            public void setEducation(int education) {
                this.education = education;
            }

            public void setEducationLable(String educationLable) {
                this.educationLable = educationLable;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGenderLable(String genderLable) {
                this.genderLable = genderLable;
            }

            public void setHospitalId(int hospitalId) {
                this.hospitalId = hospitalId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPortraitPath(String portraitPath) {
                this.portraitPath = portraitPath;
            }

            public void setTitle(int title) {
                this.title = title;
            }

            public void setTitleLable(String titleLable) {
                this.titleLable = titleLable;
            }

            public void setWorkingAge(String workingAge) {
                this.workingAge = workingAge;
            }

            public void setYearlyWorkHours(String yearlyWorkHours) {
                this.yearlyWorkHours = yearlyWorkHours;
            }

            public int getArea0() {
                return area0;
            }

            public int getArea1() {
                return area1;
            }

            public int getArea2() {
                return area2;
            }

            public int getArea3() {
                return area3;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public String getDescription() {
                return description;
            }

            public String getDiagnoseTypeIds() {
                return diagnoseTypeIds;
            }

            public String getDiagnoseTypes() {
                return diagnoseTypes;
            }

            public int getEducation() {
                return education;
            }

            public String getEducationLable() {
                return educationLable;
            }

            public int getGender() {
                return gender;
            }

            public String getGenderLable() {
                return genderLable;
            }

            public int getHospitalId() {
                return hospitalId;
            }

            public int getId() {
                return id;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * May return null, as the sample shows.
             */
            public String getPortraitPath() {
                return portraitPath;
            }

            public int getTitle() {
                return title;
            }

            public String getTitleLable() {
                return titleLable;
            }

            public String getWorkingAge() {
                return workingAge;
            }

            public String getYearlyWorkHours() {
                return yearlyWorkHours;
            }
        }

        /**
         * Holds the hospital nested in an item. Location data is held as area ints plus addrDetail
         * and mapLocation strings.
         */
        public static class HospitalEntity implements Serializable{
            /**
             * abbreviation : 三甲
             * addrDetail :
             * area0 : 0
             * area1 : 0
             * area2 : 0
             * area3 : 440106
             * dateCreated :
             * id : 1
             * introduction :
             * lastUpdated :
             * mapLocation :
             */

            private String abbreviation;
            /**
             * The address detail is free text and may be an empty string, as in the sample.
             */
            private String addrDetail;
            private int area0;
            private int area1;
            private int area2;
            private int area3;
            private String dateCreated;
            private int id;
            private String introduction;
            private String lastUpdated;
            /**
             * This is the hospital's own location string, stored independently of the item's
             * mapLocation.
             */
            private String mapLocation;
            private String name;

            public void setAbbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
            }

            public void setAddrDetail(String addrDetail) {
                this.addrDetail = addrDetail;
            }

            public void setArea0(int area0) {
                this.area0 = area0;
            }

            public void setArea1(int area1) {
                this.area1 = area1;
            }

            public void setArea2(int area2) {
                this.area2 = area2;
            }

            public void setArea3(int area3) {
                this.area3 = area3;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setMapLocation(String mapLocation) {
                this.mapLocation = mapLocation;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public String getAddrDetail() {
                return addrDetail;
            }

            public int getArea0() {
                return area0;
            }

            public int getArea1() {
                return area1;
            }

            public int getArea2() {
                return area2;
            }

            public int getArea3() {
                return area3;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            /**
             * Returns the raw location text with no parsing.
             */
            public String getMapLocation() {
                return mapLocation;
            }

            public String getName() {
                return name;
            }
        }
    }
}
