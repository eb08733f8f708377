/*
 * Models a response whose only data is an array of Couponss records. Each record nests a
 * CustomerIdEntity under customerId and a CouponsTypeEntity under couponsType. All three record
 * types are static nested classes with private fields, get/set pairs and no logic, so a reader
 * reaches nested data through calls such as couponss[i].getCouponsType(). Nothing is validated or
 * derived; unset primitives read 0 and unset references read null.
 */
package cn.valvoria.niceteeth.communication.model;

public class CuponsResp {

    /**
     * Public array with no accessor. It stays null until assigned, which differs from an empty
     * array of length 0, so readers must handle null before iterating.
     */
    public Couponss[] couponss;

    /**
     * Static, so a reflection-based mapper can create it without a CuponsResp instance; a
     * non-static inner class would need an enclosing object.
     */
    public static class Couponss {

        /**
         * amount is an int here, so it cannot hold a fractional value such as 12.5; the value must
         * be whole when set.
         */
        private int amount;
        private int id;
        private int adminId;
        /**
         * adminIdValue is a String kept apart from adminId; setting one never changes the other.
         */
        private String adminIdValue;
        /**
         * customerId holds a CustomerIdEntity object, not an int. The numeric id is reached
         * through getCustomerId().getId(), which throws NullPointerException when customerId is
         * null.
         */
        private CustomerIdEntity customerId;
        /**
         * status and statusLable are stored independently; nothing keeps the label in step with
         * the int.
         */
        private int status;
        /**
         * dateCreated and lastUpdated are unparsed Strings. String order matches time order only
         * for fixed-width, largest-unit-first formats such as ISO 8601, so comparing them
         * generally needs parsing.
         */
        private String dateCreated;
        private String lastUpdated;
        /**
         * Kept as a String, so leading zeros and letters survive as given.
         */
        private String serialNumber;
        private String statusLable;
        private CouponsTypeEntity couponsType;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatusLable(String statusLable) {
            this.statusLable = statusLable;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminIdValue(String adminIdValue) {
            this.adminIdValue = adminIdValue;
        }

        public void setCustomerId(CustomerIdEntity customerId) {
            this.customerId = customerId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setCouponsType(CouponsTypeEntity couponsType) {
            this.couponsType = couponsType;
        }

        public int getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public String getStatusLable() {
            return statusLable;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getAdminIdValue() {
            return adminIdValue;
        }

        public CustomerIdEntity getCustomerId() {
            return customerId;
        }

        public int getStatus() {
            return status;
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public CouponsTypeEntity getCouponsType() {
            return couponsType;
        }

        /**
         * Static for the same reason as Couponss. It has every field name of CustomInfoResp plus
         * three more String fields. Its totalCosts is a double, while CustomInfoResp's is an int,
         * so a value like 12.5 fits here but not there.
         */
        public static class CustomerIdEntity {

            private String account;
            /**
             * age sits beside birthday and is never computed from it, so the two can disagree.
             */
            private int age;
            private int area0;
            private int area1;
            private int area2;
            private int area3;
            private String birthday;
            private String channel;
            private String dateCreated;
            /**
             * disabled, gender and vipLevel each pair with a ...Lable String that is set
             * separately; updating the int leaves its label as it was.
             */
            private int disabled;
            private String disabledLable;
            private String easemobPassword;
            private String easemobUid;
            private String easemobUserName;
            private int gender;
            private String genderLable;
            private int id;
            /**
             * Phone values are Strings, which keeps leading zeros and a leading plus sign that a
             * numeric type would drop.
             */
            private String invitingMobile;
            private String lastUpdated;
            private String mobile;
            private String mobileType;
            private String name;
            private String nick;
            private String portraitPath;
            /**
             * totalCosts is a double, so whole and fractional values both fit; nothing here
             * computes it from coupon or order data.
             */
            private double totalCosts;
            private int vipLevel;
            private String vipLevelLable;

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setEasemobUid(String easemobUid) {
                this.easemobUid = easemobUid;
            }

            public void setInvitingMobile(String invitingMobile) {
                this.invitingMobile = invitingMobile;
            }

            public void setMobileType(String mobileType) {
                this.mobileType = mobileType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVipLevelLable(String vipLevelLable) {
                this.vipLevelLable = vipLevelLable;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setEasemobPassword(String easemobPassword) {
                this.easemobPassword = easemobPassword;
            }

            public void setEasemobUserName(String easemobUserName) {
                this.easemobUserName = easemobUserName;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public void setArea0(int area0) {
                this.area0 = area0;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setArea3(int area3) {
                this.area3 = area3;
            }

            public void setDisabledLable(String disabledLable) {
                this.disabledLable = disabledLable;
            }

            public void setArea1(int area1) {
                this.area1 = area1;
            }

            public void setArea2(int area2) {
                this.area2 = area2;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setTotalCosts(double totalCosts) {
                this.totalCosts = totalCosts;
            }

            public void setGenderLable(String genderLable) {
                this.genderLable = genderLable;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPortraitPath(String portraitPath) {
                this.portraitPath = portraitPath;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getEasemobUid() {
                return easemobUid;
            }

            public String getInvitingMobile() {
                return invitingMobile;
            }

            public String getMobileType() {
                return mobileType;
            }

            public int getId() {
                return id;
            }

            public String getVipLevelLable() {
                return vipLevelLable;
            }

            public int getAge() {
                return age;
            }

            public String getName() {
                return name;
            }

            public int getGender() {
                return gender;
            }

            public String getEasemobPassword() {
                return easemobPassword;
            }

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public int getArea0() {
                return area0;
            }

            public String getNick() {
                return nick;
            }

            public int getArea3() {
                return area3;
            }

            public String getDisabledLable() {
                return disabledLable;
            }

            public int getArea1() {
                return area1;
            }

            public int getArea2() {
                return area2;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public String getAccount() {
                return account;
            }

            public double getTotalCosts() {
                return totalCosts;
            }

            public String getGenderLable() {
                return genderLable;
            }

            public String getChannel() {
                return channel;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPortraitPath() {
                return portraitPath;
            }
        }

        /**
         * Static like its siblings. It is reached from a Couponss record through getCouponsType(),
         * which returns null if no value was set.
         */
        public static class CouponsTypeEntity {

            /**
             * amount and minConsumption are ints with no check between them; nothing here enforces
             * an order between the two or that either is non-negative.
             */
            private int amount;
            /**
             * beginTime and endTime are unparsed Strings. The class never compares them with each
             * other or with the current time, so any check of that window belongs to the caller.
             */
            private String beginTime;
            private String dateCreated;
            /**
             * diagnoseTypeIds and hospitalIds are single Strings, not lists; if they carry several
             * ids, splitting them is up to the reader, as this class imposes no separator.
             */
            private String diagnoseTypeIds;
            private String endTime;
            private String hospitalIds;
            private int id;
            private String lastUpdated;
            private int minConsumption;
            private String name;
            /**
             * Stored as given; nothing here resolves it against a base path or checks what it
             * points to.
             */
            private String picturePath;
            private String remark;

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setDiagnoseTypeIds(String diagnoseTypeIds) {
                this.diagnoseTypeIds = diagnoseTypeIds;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setMinConsumption(int minConsumption) {
                this.minConsumption = minConsumption;
            }

            public void setHospitalIds(String hospitalIds) {
                this.hospitalIds = hospitalIds;
            }

            public int getAmount() {
                return amount;
            }

            public int getId() {
                return id;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public String getRemark() {
                return remark;
            }

            public String getName() {
                return name;
            }

            public String getLastUpdated() {
                return lastUpdated;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getDiagnoseTypeIds() {
                return diagnoseTypeIds;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getMinConsumption() {
                return minConsumption;
            }

            public String getHospitalIds() {
                return hospitalIds;
            }
        }
    }
}
