/*
 * Holds one customer's profile as private fields behind plain getters and setters, plus one
 * derived value. Several facts come twice, as an int code and a separate label string (vip level,
 * gender, disabled), and the class keeps no link between the two. getFulPortraitPath is the only
 * method that computes anything: it builds a full address from Const.URL and the stored relative
 * portraitPath.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.communication.Const;

public class GetCustomInfoResp {

	private String birthday;
	private String lastUpdated;
	private String invitingMobile;
	/**
	 * vipLevel is the numeric code and vipLevelLable holds its text separately, so setting one
	 * never updates the other.
	 */
	private int vipLevel;
	private String mobileType;
	private int id;
    /**
     * area0 to area3 are four independent ints; nothing here orders, relates or validates them,
     * and each stays 0 until set.
     */
    private int area0;
    private String vipLevelLable;
    private int area3;
    private String nick;
    private String disabledLable;
    private int area1;
    private int area2;
    private String name;
    private int age;
    private String dateCreated;
    private String account;
    private int gender;
    /**
     * totalCosts is an int, so it holds whole units only and stays 0 if never set.
     */
    private int totalCosts;
    private String channel;
    private String genderLable;
    private int disabled;
    private String portraitPath;
    private String mobile;
    public void setBirthday(String birthday){
    this.birthday = birthday;
    }
    public void setLastUpdated(String lastUpdated){
    this.lastUpdated = lastUpdated;
    }
    public void setInvitingMobile(String invitingMobile){
    this.invitingMobile = invitingMobile;
    }
    public void setVipLevel(int vipLevel){
    this.vipLevel = vipLevel;
    }
    public void setMobileType(String mobileType){
    this.mobileType = mobileType;
    }
    public void setId(int id){
    this.id = id;
    }
    public void setArea0(int area0){
    this.area0 = area0;
    }
    public void setVipLevelLable(String vipLevelLable){
    this.vipLevelLable = vipLevelLable;
    }
    public void setArea3(int area3){
    this.area3 = area3;
    }
    public void setNick(String nick){
    this.nick = nick;
    }
    public void setDisabledLable(String disabledLable){
    this.disabledLable = disabledLable;
    }
    public void setArea1(int area1){
    this.area1 = area1;
    }
    public void setArea2(int area2){
    this.area2 = area2;
    }
    
    public void setName(String name){
    this.name = name;
    }
    public void setAge(int age){
    this.age = age;
    }
    public void setDateCreated(String dateCreated){
    this.dateCreated = dateCreated;
    }
    public void setAccount(String account){
    this.account = account;
    }
    public void setGender(int gender){
    this.gender = gender;
    }
    public void setTotalCosts(int totalCosts){
    this.totalCosts = totalCosts;
    }
    public void setChannel(String channel){
    this.channel = channel;
    }
    public void setGenderLable(String genderLable){
    this.genderLable = genderLable;
    }
    public void setDisabled(int disabled){
    this.disabled = disabled;
    }
    public void setPortraitPath(String portraitPath){
    this.portraitPath = portraitPath;
    }
    public void setMobile(String mobile){
    this.mobile = mobile;
    }
    public String getBirthday(){
    return this.birthday;
    }
    public String getLastUpdated(){
    return this.lastUpdated;
    }
    public String getInvitingMobile(){
    return this.invitingMobile;
    }
    public int getVipLevel(){
    return this.vipLevel;
    }
    public String getMobileType(){
    return this.mobileType;
    }
    public int getId(){
    return this.id;
    }
    public int getArea0(){
    return this.area0;
    }
    public String getVipLevelLable(){
    return this.vipLevelLable;
    }
    public int getArea3(){
    return this.area3;
    }
    public String getNick(){
    return this.nick;
    }
    public String getDisabledLable(){
    return this.disabledLable;
    }
    public int getArea1(){
    return this.area1;
    }
    public int getArea2(){
    return this.area2;
    }
    public String getName(){
    return this.name;
    }
    public int getAge(){
    return this.age;
    }
    public String getDateCreated(){
    return this.dateCreated;
    }
    public String getAccount(){
    return this.account;
    }
    public int getGender(){
    return this.gender;
    }
    public int getTotalCosts(){
    return this.totalCosts;
    }
    public String getChannel(){
    return this.channel;
    }
    public String getGenderLable(){
    return this.genderLable;
    }
    public int getDisabled(){
    return this.disabled;
    }
    /**
     * Returns portraitPath exactly as stored; use getFulPortraitPath for the form with the base
     * address in front.
     */
    public String getPortraitPath(){
    return this.portraitPath;
    }
    /**
     * Removes every occurrence of app/ from Const.URL, then appends portraitPath; for a base of
     * the form x/app/ and a path img/p.png the result is x/img/p.png. If portraitPath was never
     * set, Java string concatenation appends the text null.
     */
    public String getFulPortraitPath(){
    	return Const.URL.replace("app/", "") + portraitPath;
    }
    public String getMobile(){
    return this.mobile;
    }
    
}
