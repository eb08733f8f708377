/*
 * Parses a system push payload, copying its "message" string into mMessage.
 */
package cn.valvoria.niceteeth.push;

import org.json.JSONObject;

public class ParseSysMsg extends ParsePushMsg {

	public String mMessage;
	
	public ParseSysMsg(String input) {
		super(input);
	}

	/**
	 * A missing "message" key or bad JSON leaves mResult false, which isSuccess() reports.
	 */
	public void parse() {
		try {
			JSONObject obj = new JSONObject(mInput);
	  		mMessage = obj.getString("message");
			mResult = true;

		} catch (Exception e) {
			e.printStackTrace();
			mResult = false;
		}
	}

	public boolean isSuccess() {
		return mResult;
	}
}
