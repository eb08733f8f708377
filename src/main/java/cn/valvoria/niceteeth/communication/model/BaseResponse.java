/*
 * A generic reply envelope holding a success flag, a message and a data payload. The type of data
 * is supplied by the caller when parsing.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse<T> {
    @JSONField(name = "success")
    public boolean success;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "data")
    public T data;
}
