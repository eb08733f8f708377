/*
 * Customer record holding only a name, on top of BaseModel.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 预约的用户
 */
public class Customer extends BaseModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
