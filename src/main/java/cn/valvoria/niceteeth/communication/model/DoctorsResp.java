/*
 * Doctor-list response holding the returned doctors and a separate count; until set, doctors is
 * null and count is 0.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.Doctor;

import java.util.List;

/**
 * 获取医生列表的响应
 */
public class DoctorsResp {

	private List<Doctor> doctors;
	private int count;

	public List<Doctor> getDoctors() {
		return doctors;
	}
	public void setDoctors(List<Doctor> doctors) {
		this.doctors = doctors;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
