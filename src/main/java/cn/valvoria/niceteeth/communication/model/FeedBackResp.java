package cn.valvoria.niceteeth.communication.model;

/**
 * Empty body; success is shown by the call result alone.
 */
public class FeedBackResp {

}
