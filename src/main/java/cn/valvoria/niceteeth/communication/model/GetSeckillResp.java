/*
 * Groups three SecKillInfo values, the previous, current and next activity, each behind a plain
 * getter and setter. Any of them reads as null until its setter has run, so callers must allow for
 * a missing slot.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.SecKillInfo;

public class GetSeckillResp {

	private SecKillInfo preActivity;
	private SecKillInfo currentActivity;
	private SecKillInfo nextActivity;
	
	public SecKillInfo getCurrentActivity() {
		return currentActivity;
	}
	public void setCurrentActivity(SecKillInfo currentActivity) {
		this.currentActivity = currentActivity;
	}
	public SecKillInfo getPreActivity() {
		return preActivity;
	}
	public void setPreActivity(SecKillInfo preActivity) {
		this.preActivity = preActivity;
	}
	public SecKillInfo getNextActivity() {
		return nextActivity;
	}
	public void setNextActivity(SecKillInfo nextActivity) {
		this.nextActivity = nextActivity;
	}
	
}
