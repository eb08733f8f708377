package cn.valvoria.niceteeth.communication.model;

/**
 * Empty body; the screen only checks that it is present.
 */
public class PostSeckillResp {

}
