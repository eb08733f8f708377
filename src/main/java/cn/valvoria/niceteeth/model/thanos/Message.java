/*
 * Plain holder for one message-list entry: title, body and date are public strings, the date kept
 * as text.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 消息列表的一条消息
 */
public class Message extends BaseModel {

    public String title;
    public String message;
    public String date;

    public Message() {
    }

    public Message(String title, String message, String date) {
        this.title = title;
        this.message = message;
        this.date = date;
    }
}
