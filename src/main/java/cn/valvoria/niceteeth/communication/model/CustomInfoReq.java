/*
 * Carries six customer values as private fields with get/set pairs and no logic. An unset
 * customerId or gender reads 0 and unset Strings read null, so a 0 cannot be told apart from a
 * missing value.
 */
package cn.valvoria.niceteeth.communication.model;

public class CustomInfoReq {

    /**
     * Under JavaBean naming this property is portraint, not portraitPath as in CustomInfoResp, so
     * the two map to different keys.
     */
    private String portraint;
    private String birthday;
    private int customerId;
    private String nick;
    private String name;
    private int gender;

    public void setPortraint(String portraint) {
        this.portraint = portraint;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPortraint() {
        return portraint;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }
}
