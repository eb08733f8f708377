package cn.valvoria.niceteeth.communication.model;

/**
 * 注册的响应
 * token
 * id
 *
 */
public class RegeditResp {
	/**
	 * Returns the same token and id pair as a login.
	 */
	public String token;
	public int id;
}
