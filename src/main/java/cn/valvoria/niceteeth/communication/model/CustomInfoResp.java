/*
 * Holds one customer's record as private fields with get/set pairs and no logic between them.
 * Readers get back exactly what was set; unset ints read 0 and unset Strings read null. Each int
 * code (disabled, gender, vipLevel) has a separate ...Lable String that is set on its own, so the
 * two can disagree if only one is updated.
 */
package cn.valvoria.niceteeth.communication.model;

public class CustomInfoResp {

    private String account;
    /**
     * age sits beside birthday but is never derived from it; both must be set for them to agree.
     */
    private int age;
    /**
     * area0 to area3 are four independent ints; any that is not set reads 0.
     */
    private int area0;
    private int area1;
    private int area2;
    private int area3;
    private String birthday;
    private String channel;
    /**
     * dateCreated, lastUpdated and birthday are unparsed Strings; nothing here checks their format
     * or order.
     */
    private String dateCreated;
    private int disabled;
    private String disabledLable;
    private int gender;
    private String genderLable;
    private int id;
    private String invitingMobile;
    private String lastUpdated;
    /**
     * mobile and invitingMobile are Strings, so leading zeros and a leading plus sign are kept as
     * given.
     */
    private String mobile;
    private String mobileType;
    private String name;
    private String nick;
    /**
     * A bean mapper reads this property as portraitPath, while CustomInfoReq uses portraint, so
     * copying a value between the two needs an explicit mapping.
     */
    private String portraitPath;
    /**
     * totalCosts is an int here, unlike the double field of the same name in
     * CuponsResp.CustomerIdEntity. A value such as 12.5 cannot be held, so it must be whole before
     * setTotalCosts is called.
     */
    private int totalCosts;
    private int vipLevel;
    private String vipLevelLable;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setInvitingMobile(String invitingMobile) {
        this.invitingMobile = invitingMobile;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setArea0(int area0) {
        this.area0 = area0;
    }

    public void setVipLevelLable(String vipLevelLable) {
        this.vipLevelLable = vipLevelLable;
    }

    public void setArea3(int area3) {
        this.area3 = area3;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setTotalCosts(int totalCosts) {
        this.totalCosts = totalCosts;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGenderLable(String genderLable) {
        this.genderLable = genderLable;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getInvitingMobile() {
        return invitingMobile;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getMobileType() {
        return mobileType;
    }

    public int getId() {
        return id;
    }

    public int getArea0() {
        return area0;
    }

    public String getVipLevelLable() {
        return vipLevelLable;
    }

    public int getArea3() {
        return area3;
    }

    public String getNick() {
        return nick;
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

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getAccount() {
        return account;
    }

    public int getGender() {
        return gender;
    }

    public int getTotalCosts() {
        return totalCosts;
    }

    public String getChannel() {
        return channel;
    }

    public String getGenderLable() {
        return genderLable;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public String getMobile() {
        return mobile;
    }
}
