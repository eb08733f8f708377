/*
 * Push message for an order-assignment payload; its parse() marks the result successful without
 * reading anything from the input.
 */
package cn.valvoria.niceteeth.push;

public class OrderAssignmentMsg extends ParsePushMsg {

	private static final String TAG = "OrderAssignmentMsg"; 
	
	public String mContent;

	public OrderAssignmentMsg(String input) {
		super(input);
	}

	public void parse() {

		try {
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
