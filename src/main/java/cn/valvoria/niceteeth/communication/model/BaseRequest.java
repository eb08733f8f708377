/*
 * A generic envelope that serializes as a JSON object with a head key and a body key. The body
 * type is chosen by the caller.
 */
package cn.valvoria.niceteeth.communication.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseRequest <T>{
    @JSONField(name = "head")
    public RequestHeader head;
    @JSONField(name = "body")
    public T body;
}
