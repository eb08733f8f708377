/*
 * Base parser for a JSON push payload that keeps the raw string and maps its "type" field onto the
 * TYPE enum. Subclasses read their own fields in a parse() method and record the outcome in
 * mResult.
 */
package cn.valvoria.niceteeth.push;

import org.json.JSONObject;

public class ParsePushMsg {
	
	public enum TYPE{
		BIDDING_INVITE,  //抢单邀请
		BIDDING_WIN,   //抢单成功
		BIDDING_LOSE,  //抢单失败
		BIDDING_SYS_MSG, //系统通知
		
		ORDER_ASSIGN,  //订单指派
		ORDERS_REFRESH,  //通知订单更新
		UNKNOWN,  //未知
	}
	
	public String mType;
	public String mInput;
	
	public boolean mResult = false;
	
	
	public ParsePushMsg(String input) {
		mInput = input;
	}
	
	
	/**
	 * Invalid JSON, a missing "type" key and an unmatched value all end in UNKNOWN. The match is
	 * case-sensitive, so "BIDDING_WIN" gives BIDDING_WIN but "bidding_win" gives UNKNOWN.
	 */
	public TYPE getType() {
		try {
			JSONObject obj = new JSONObject(mInput);
	  		String s = obj.getString("type");
	  		
	  		if( s.equals("BIDDING_INVITE"))
	  			return TYPE.BIDDING_INVITE;
	  		else if( s.equals("BIDDING_WIN"))
	  			return TYPE.BIDDING_WIN;
	  		else if( s.equals("BIDDING_LOSE"))
	  			return TYPE.BIDDING_LOSE;
	  		else if( s.equals("BIDDING_SYS_MSG"))
	  			return TYPE.BIDDING_SYS_MSG;
	  		else if( s.equals("ORDER_ASSIGN"))
	  			return TYPE.ORDER_ASSIGN;
	  		else if( s.equals("ORDERS_REFRESH"))
	  			return TYPE.ORDERS_REFRESH;
	  		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return TYPE.UNKNOWN;

	}
}
