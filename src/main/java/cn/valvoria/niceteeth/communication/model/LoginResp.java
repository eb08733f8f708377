/*
 * Holds the login result: a public token and id, plus private easemob account fields and a
 * portrait path.
 */
package cn.valvoria.niceteeth.communication.model;

import cn.valvoria.niceteeth.communication.Const;

/**
 * 登录的响应
 * token
 *
 */
public class LoginResp {
	public String token;
	
	public int id;
	
	private String easemobUid;//环信id
	private String easemobUserName;//环信用户名
	private String easemobPassword;//环信密码
	private String portraitPath;//用户头像


	@Override
	public String toString() {
		
		// Prints only the token, so id, the easemob fields and the portrait path never appear in
		// this text.
		return "LoginResp [token=" + token +"]";
	}

	public String getEasemobUid() {
		return easemobUid;
	}

	public void setEasemobUid(String easemobUid) {
		this.easemobUid = easemobUid;
	}

	public String getEasemobUserName() {
		return easemobUserName;
	}

	public void setEasemobUserName(String easemobUserName) {
		this.easemobUserName = easemobUserName;
	}

	public String getEasemobPassword() {
		return easemobPassword;
	}

	public void setEasemobPassword(String easemobPassword) {
		this.easemobPassword = easemobPassword;
	}

    /**
     * Prefixes Const.BASE_URL on every read while the setter stores the raw value, so passing this
     * result back to setPortraitPath would add the prefix twice.
     */
    public String getPortraitPath() {
        return Const.BASE_URL + portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }
}
