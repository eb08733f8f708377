/*
 * Coupon type record holding a name and a picture path, with plain getters and setters on top of
 * BaseModel.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 秒杀活动的优惠券类型
 */
public class CouponType extends BaseModel {

    private String name;
    // 优惠券图片地址
    private String picturePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
