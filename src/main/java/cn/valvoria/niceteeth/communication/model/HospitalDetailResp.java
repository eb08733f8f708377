/*
 * Holds one hospital's details as private fields behind plain accessors, and no method derives one
 * value from another. The three dimension scores and their average are doubles, counts and area
 * codes are ints, and times are kept as strings. mapLocation is declared after the accessors but
 * is an ordinary field like the rest.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.MapLocation;

/**
 * area1 number
area2 number
area3 number
abbreviation 医院缩写
praise 点赞 number
area0 number
commentCount 评论总数 
lastUpdated 修改时间
dateCreated 创建时间
dimension3专业程度评分 number
name 医院名称
addrDetail 医院地址
dimension1 服务满意度评分  number
id 医院id
dimensionAverageSocre 综合平均评分 number
introduction 医院介绍
dimension2预约成功率评分 number
customerCount 用户数量 number
 *
 */
public class HospitalDetailResp {
	
	/**
	 * The four area fields are independent ints; nothing here relates or checks them, and each
	 * stays 0 until set.
	 */
	private int area1;
	private int area2;
	private int area3;
	private String abbreviation;
	private int praise;
	private int area0;
	private int commentCount;
	/**
	 * Both times are plain strings, and no parsing or format check happens in this class.
	 */
	private String lastUpdated;
	private String dateCreated;
	private String name;
	private String addrDetail;
	/**
	 * dimension1 to dimension3 are doubles, so a score such as 4.5 keeps its fraction.
	 */
	private double dimension1;
	private int id;
	/**
	 * The average is stored as given and is not computed from the three dimension fields, so the
	 * values can disagree if they are set separately.
	 */
	private double dimensionAverageSocre;
	private String introduction;
	private double dimension2;
	private double dimension3;
	private int customerCount;
	/**
	 * hospitalPhoto and appointmentNum are absent from the field list above; their getters return
	 * the stored value with no base address added.
	 */
	private String hospitalPhoto;
	private int appointmentNum;
	public void setArea1(int area1){
		this.area1 = area1;
	}
	public void setArea2(int area2){
		this.area2 = area2;
	}
	public void setArea3(int area3){
		this.area3 = area3;
	}
	public void setAbbreviation(String abbreviation){
		this.abbreviation = abbreviation;
	}
	public void setPraise(int praise){
		this.praise = praise;
	}
	public void setArea0(int area0){
		this.area0 = area0;
	}
	public void setCommentCount(int commentCount){
		this.commentCount = commentCount;
	}
	public void setLastUpdated(String lastUpdated){
		this.lastUpdated = lastUpdated;
	}
	public void setDateCreated(String dateCreated){
		this.dateCreated = dateCreated;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setAddrDetail(String addrDetail){
		this.addrDetail = addrDetail;
	}
	public void setDimension1(double dimension1){
		this.dimension1 = dimension1;
	}
	public void setId(int id){
		this.id = id;
	}
	public void setDimensionAverageSocre(double dimensionAverageSocre){
		this.dimensionAverageSocre = dimensionAverageSocre;
	}
	public void setIntroduction(String introduction){
		this.introduction = introduction;
	}
	public void setDimension2(double dimension2){
		this.dimension2 = dimension2;
	}
	public void setDimension3(double dimension3){
		this.dimension3 = dimension3;
	}
	public void setCustomerCount(int customerCount){
		this.customerCount = customerCount;
	}
	public int getArea1(){
		return this.area1;
	}
	
	public int getArea2(){
		return this.area2;
	}
	
	public int getArea3(){
		return this.area3;
	}
	
	public String getAbbreviation(){
		return this.abbreviation;
	}
	
	public int getPraise(){
		return this.praise;
	}
	
	public int getArea0(){
		return this.area0;
	}
	
	public int getCommentCount(){
		return this.commentCount;
	}
	
	public String getLastUpdated(){
		return this.lastUpdated;
	}
	
	public String getDateCreated(){
		return this.dateCreated;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getAddrDetail(){
		return this.addrDetail;
	}
	
	public double getDimension1(){
		return this.dimension1;
	}
	
	public int getId(){
		return this.id;
	}
	
	public double getDimensionAverageSocre(){
		return this.dimensionAverageSocre;
	}
	
	public String getIntroduction(){
		return this.introduction;
	}
	
	public double getDimension2(){
		return this.dimension2;
	}
	
	public double getDimension3(){
		return this.dimension3;
	}
	
	public int getCustomerCount(){
		return this.customerCount;
	}
	public String getHospitalPhoto() {
		return hospitalPhoto;
	}
	public void setHospitalPhoto(String hospitalPhoto) {
		this.hospitalPhoto = hospitalPhoto;
	}
	public int getAppointmentNum() {
		return appointmentNum;
	}
	public void setAppointmentNum(int appointmentNum) {
		this.appointmentNum = appointmentNum;
	}
	
	/**
	 * 医院位置坐标
	 */
	private MapLocation mapLocation;
	/**
	 * Returns null until setMapLocation has been called.
	 */
	public MapLocation getMapLocation() {
		return mapLocation;
	}
	public void setMapLocation(MapLocation mapLocation) {
		this.mapLocation = mapLocation;
	}
	
}
