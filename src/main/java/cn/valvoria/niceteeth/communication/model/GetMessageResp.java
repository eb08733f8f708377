/*
 * Message-list response made of ItemsEntity entries and a count. Each entry carries a title,
 * content and creation date as strings.
 */
package cn.valvoria.niceteeth.communication.model;

import java.util.List;

/**
 * 消息列表的响应
 */
public class GetMessageResp {

	private List<ItemsEntity> items;
	private int count;

	public List<ItemsEntity> getItems() {
		return items;
	}
	public void setItems(List<ItemsEntity> items) {
		this.items = items;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * One message as received. All its fields are plain strings, so the creation date keeps
	 * whatever form it arrives in.
	 */
	public static class ItemsEntity {
		private String title;
		private String content;
		private String dateCreated;

		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getDateCreated() {
			return dateCreated;
		}
		public void setDateCreated(String dateCreated) {
			this.dateCreated = dateCreated;
		}
	}
}
