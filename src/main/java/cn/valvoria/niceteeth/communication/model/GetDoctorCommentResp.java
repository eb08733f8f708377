/*
 * Holds a doctor's comments and a separate count; until their setters are called, the list is null
 * and the count is 0.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.model.thanos.Comment;

import java.util.List;

/**
 * 医生评价列表的响应
 */
public class GetDoctorCommentResp {

	private List<Comment> comments;
	private int count;

	public List<Comment> getComments() {
		return comments;
	}
	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
