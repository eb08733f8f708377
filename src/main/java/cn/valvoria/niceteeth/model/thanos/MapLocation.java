/*
 * Plain holder for a hospital location: an address string plus latitude and longitude as doubles,
 * read and written only through the getters and setters, which default to null and 0.0.
 */
package cn.valvoria.niceteeth.model.thanos;

/**
 * 医院位置坐标
 */
public class MapLocation extends BaseModel {

    private String addr;
    private double lat;//纬度
    private double lng;//经度

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
