/*
 * Routes a tapped banner by the prefix of its link string. Links starting with "http" open in the
 * in-app web page. Links starting with "local" open a doctor detail page or the consultant chat,
 * chosen by a category word found in the link. The URL helpers split off the query after "?" and
 * turn its "&"-separated "key=value" pairs into a map, which gives the doctor page its ids.
 */
package cn.valvoria.niceteeth.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.valvoria.niceteeth.activity.CommWebkitActivity;
import cn.valvoria.niceteeth.activity.DoctorDetailActivity;
import cn.valvoria.niceteeth.activity.SwitchUserActivity;
import cn.valvoria.niceteeth.common.MyApplication;
import cn.valvoria.niceteeth.model.thanos.Banner;
import cn.valvoria.niceteeth.model.thanos.DiagnoseType;
import cn.valvoria.niceteeth.model.thanos.OrderInfoParam;

import com.easemob.chatuidemo.activity.HxLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerHelp {
	public final static String SCHEMAS_HTTP = "http"; // http schemas
	public final static String SCHEMAS_LOCAL = "local"; // local schemas
	
	// region local linker
	public final static String CATEGORY_DOCTOR = "doctor"; // page of doctor detail
	public final static String CATEGORY_HOSPITAL = "hospital"; // page of hospital detail
	public final static String CATEGORY_WIKI = "wiki"; // page of wiki
	public final static String CATEGORY_CONSULTANT = "consultant"; // page of consultant
	public final static String CATEGORY_COUPON = "coupon"; //page of coupon list
	
	
	// endregion
	
	
	/**
	 * 轮播图跳转
	 * @param banner
	 */
	public final static void goPageByLinker(Context ctx, Banner banner){
		try {
			String linkStr = banner.getLink();
			// The prefix check also accepts "https" links, since they start with "http".
			if (linkStr.startsWith(SCHEMAS_HTTP)) {
				CommWebkitActivity.startThisActivity(ctx, banner.getTitle(), banner.getLink());
			} 
			//////////////region for local linker scheme//////////////////
			else if( linkStr.startsWith(SCHEMAS_LOCAL)){
				if(linkStr.contains(CATEGORY_DOCTOR)){ // doctor detail page
					Intent intent = new Intent(ctx, DoctorDetailActivity.class);
					Map<String,String> paramsMap = URLRequest(linkStr);
					// A missing or non-numeric doctorId makes parseInt throw, which the outer
					// catch absorbs, so no page opens.
					int doctorId = Integer.parseInt(paramsMap.get("doctorId")); //doctorid
					String diagnoseTypeId = paramsMap.get("diagnoseTypeId"); // diagnotype id
					OrderInfoParam param = new OrderInfoParam();
					DiagnoseType dt = new DiagnoseType();
					dt.setId(Integer.parseInt(diagnoseTypeId));
					param.setDiagType(dt);
					Bundle bu = new Bundle();
					bu.putSerializable("EXTRA_INTENT_ORDERPARAM", param);
		            bu.putInt("EXTRA_INTENT_DOCTORID", doctorId);
					intent.putExtras(bu);
					ctx.startActivity(intent);
				}else if(linkStr.contains(CATEGORY_CONSULTANT)){
					// A user who is not logged in is sent to the user switch screen before the
					// chat can start.
					if (!MyApplication.isLoginYet()) { //judge if login yet
						ctx.startActivity(new Intent(ctx, SwitchUserActivity.class));
                    }else{ // if login
                        String account = SettingUtil.getEasemobUserName(ctx);
                        String pwd = SettingUtil.getEasemobPassword(ctx);
                        // Both the stored chat account and password must be non-empty; otherwise a
                        // toast asks the user to log in and the user switch screen opens.
                        if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd )){// if account is already registered
                        	Intent intent = new Intent(ctx, HxLoginActivity.class);
                        	intent.putExtra("EXTRA_INTENT_HXACCOUNT", account);
                            intent.putExtra("EXTRA_INTENT_HXPWD", pwd);
                            ctx.startActivity(intent);
                        }else { // if haven't registered, to get account
                        	ToastUtil.toast("咨询尚未注册，请先登录");
                        	ctx.startActivity(new Intent(ctx, SwitchUserActivity.class));
                        }
                    }
				}
			}
			//////////////endregion for local linker scheme//////////////////
			
		} catch (Exception e) {
			// Every failure in routing, including null banners or links, is only printed, so a bad
			// link does nothing visible.
			e.printStackTrace();
		}
	}
	
	/**
	 * 当前页面的url
	 * 
	 * @param strURL
	 * @return String
	 */
	public static String UrlPage(String strURL) {
		// Returns the text before the first "?" only when a query is present: "page?a=1" gives
		// "page", while "page" with no "?" gives null.
		String strPage = null;
		String[] arrSplit = null;

		strURL = strURL.trim();

		arrSplit = strURL.split("[?]");
		if (strURL.length() > 0) {
			if (arrSplit.length > 1) {
				if (arrSplit[0] != null) {
					strPage = arrSplit[0];
				}
			}
		}

		return strPage;
	}

	/**
	 * 取出？后面的参数部分
	 * 
	 * @param strURL
	 *            url地址
	 * @return url请求参数部分
	 */
	private static String TruncateUrlPage(String strURL) {
		// Returns the text between the first and second "?". For "a?x=1" it gives "x=1"; for "a?"
		// split drops the empty trailing part, so the result is null.
		String strAllParam = null;
		String[] arrSplit = null;

		strURL = strURL.trim();

		arrSplit = strURL.split("[?]");
		if (strURL.length() > 1) {
			if (arrSplit.length > 1) {
				if (arrSplit[1] != null) {
					strAllParam = arrSplit[1];
				}
			}
		}

		return strAllParam;
	}

	/**
	 * 解析出url请求的所有参数(⭐️ 前置条件:  local linker中不能含有？，&，=符号)
	 * 
	 * @param URL
	 *            url地址
	 * @return hashmap形式的参数
	 */
	public static Map<String, String> URLRequest(String URL) {
		// Returns an empty map, never null, when the URL has no query part.
		Map<String, String> mapRequest = new HashMap<String, String>();

		String[] arrSplit = null;

		String strUrlParam = TruncateUrlPage(URL);
		if (strUrlParam == null) {
			return mapRequest;
		}
		// 每个键值为一组
		arrSplit = strUrlParam.split("[&]");
		// Later duplicates overwrite earlier ones, so "a=1&a=2" maps a to "2". A value holding "="
		// is cut short: "a=b=c" maps a to "b".
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			arrSplitEqual = strSplit.split("[=]");

			// 解析出键值
			if (arrSplitEqual.length > 1) {
				// 正确解析
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
			} else {
				// Empty pieces such as the gap in "a=1&&b=2" are skipped. A key with no "=" maps
				// to "": "flag" gives flag to "".
				if (!"".equals(arrSplitEqual[0])) {
					// 只有参数没有值，值记为空串
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}
	
	
	
}
