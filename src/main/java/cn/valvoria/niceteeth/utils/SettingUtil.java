/*
 * Stores and reads per-user values in the app's default SharedPreferences: each setter writes one
 * key and commits, and each getter reads it back with a fallback value. The token, customer id and
 * coordinate setters also copy the value into static fields on MyApplication. The getters read
 * only from preferences, never from those fields, so the two copies match only when every write
 * goes through these setters. Doubles are kept as raw long bits, because SharedPreferences has no
 * double type. Like flags use one key per entity and customer pair, and the user-guide flag uses
 * one key per app version name.
 */
package cn.valvoria.niceteeth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import cn.valvoria.niceteeth.common.MyApplication;

/**
 * 工具类<br>
 * 
 */
public class SettingUtil {
    
    /** 保存用户手机号  */
    public static void setUserMobile(Context ctx, String UserMobile){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("UserMobile", UserMobile);
        // commit() writes to disk synchronously and blocks the calling thread until the write
        // ends; its boolean success result is ignored here and in every other setter.
        editor.commit();
    }
    /**  获得用户手机号 */
    public static String getUserMobile(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // An empty string comes back when no mobile number has been saved, so callers cannot tell
        // "never saved" from "saved as empty".
        return sp.getString("UserMobile", ""); 
    }
    
    
    /** 保存 pushid */
    public static void setPushId(Context ctx, String pushId){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("PushId", pushId);
        editor.commit();
    }
    /**  获得 pushid */
    public static String getPushId(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString("PushId", ""); 
    }
    
    
    /** 保存Token*/
    public static void setToken(Context ctx, String token ){
        // The static in-memory copy is updated before the preference write, so it changes even if
        // the commit fails.
        MyApplication.mToken = token;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("Token", token);
        editor.commit();
    }
    /**  获得Token */
    public static String getToken(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return  sp.getString("Token", ""); 
    }
    
    /** 保存用户CustomerId*/
    public static void setCustomerId(Context ctx, int CustomerId ) {
        MyApplication.mCustomerId = CustomerId;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putInt("MyCustomerId", CustomerId);
        editor.commit();
    }

    /**  获得用户CustomerId */
    public static int getCustomerId(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // A result of -1 means no customer id has been stored yet.
        return sp.getInt("MyCustomerId", -1); 
    }
    
    
    /** 保存用户的头像地址 */
    public static void setHeaderPic(Context ctx, String header ){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("HeaderPic", header);
        editor.commit();
    }
    /**  获得用户的头像地址 */
    public static String getHeaderPic(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString("HeaderPic", ""); 
    }
    
    /** 保存用户的姓名 */
    public static void setUserName(Context ctx, String CustomerName ){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("UserName", CustomerName);
        editor.commit();
    }
    
    /**  获得用户的姓名 */
    public static String getUserName(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString("UserName", ""); 
    }
    
    
    /** 保存用户坐标 lat*/
    public static void setLocationLat(Context ctx,double lat){
        MyApplication.mLat = lat;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        // The double's 64 IEEE 754 bits are stored as a long and restored exactly by
        // longBitsToDouble; for example, 1.0 is stored as 0x3FF0000000000000L.
        editor.putLong("LocationLat", Double.doubleToRawLongBits(lat));
        editor.commit();
    }
    /** 获得用户坐标 lat */
    public static double getLocationLat(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // If nothing is stored, the default long 0 decodes to 0.0, so a missing latitude reads the
        // same as a stored 0.0.
        return Double.longBitsToDouble( sp.getLong("LocationLat", 0)); 
    }
    /** 保存用户坐标 */
    public static void setLocationLng(Context ctx,double lng){
        MyApplication.mLng = lng;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putLong("LocationLng", Double.doubleToRawLongBits(lng));
        editor.commit();
    }
    /**  获得用户坐标  */
    public static double getLocationLng(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The same rule holds here: a missing longitude comes back as 0.0.
        return Double.longBitsToDouble( sp.getLong("LocationLng", 0));  
    }
    
    /** 保存 环信的用户名*/
    public static void setEasemobUserName(Context ctx, String easemobUserName  ){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("easemobUserName", easemobUserName); 
        editor.commit();
    }
    
    /** 获取 环信的用户名 */
    public static String getEasemobUserName(Context ctx){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString("easemobUserName", ""); 
    }
    
    
    /** 保存环信的密码 */
    public static void setEasemobPassword(Context ctx, String easemobPassword){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit(); 
        editor.putString("easemobPassword", easemobPassword);  
        editor.commit();
    }
    
    /** 获取环信的密码 */
    public static String getEasemobPassword(Context ctx){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString("easemobPassword", ""); 
    }
    
    
    
    
    /** 保存用户 是否点赞 ,使用本地记录*/
    public static void  setHospitalPrise(Context ctx,int hospId ,int customerId  ,boolean flg){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit();
        // The key joins the prefix, the hospital id, "&" and the customer id. For example, hospId
        // 12 and customerId 7 give "HospitalPrise12&7". The separator keeps the pair 1 and 23
        // apart from the pair 12 and 3.
        String key =  "HospitalPrise" + hospId+"&"+customerId ;
        editor.putBoolean(key, flg);
        editor.commit();
    }
     
    /** 获取用户是否点赞*/
    public static boolean  getHospitalPrise(Context ctx, int hospId ,int customerId ){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String key =  "HospitalPrise" + hospId+"&"+customerId ;
        // If there is no record for this pair, the result is false (not liked).
        return sp.getBoolean( key, false);  
    }

    // 保存用户 是否点赞 ,使用本地记录
    public static void  setDoctorPrise(Context ctx,int DoctorId ,int customerId  ,boolean flg){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit();
        // A different prefix keeps doctor flags apart from hospital flags, even when a doctor and
        // a hospital share the same id.
        String key =  "DoctorPrise" + DoctorId+"&"+customerId ;
        editor.putBoolean(key, flg);
        editor.commit();
    }
        
    // 获取用户是否点赞
    public static boolean  getDoctorPrise(Context ctx, int DoctorId ,int customerId ){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String key =  "DoctorPrise" + DoctorId+"&"+customerId ;
        return sp.getBoolean( key, false);  
    }
    
    /** 保存用品是否显示 用户使用指南 */
   	public static void setShowUserGuideSwitch(Context ctx,Boolean showGuide) {
   	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
   		Editor editor = sp.edit();
   		// The key ends with the app version name, so each new version name starts from an unset
   		// key. showGuide is auto-unboxed, so passing null throws NullPointerException.
   		editor.putBoolean("ShowUserGuideSwitch" + DeviceUtils.getAppVersionName(ctx), showGuide);
   		editor.commit();
   	}
   	/** 获取用户是否 显示用户使用指南 */
   	public static Boolean getShowUserGuideSwitch(Context ctx) {
   	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
   		// The default is true, so the guide shows until false has been saved for the current
   		// version name.
   		return sp.getBoolean("ShowUserGuideSwitch" + DeviceUtils.getAppVersionName(ctx), true);
   	}

}
