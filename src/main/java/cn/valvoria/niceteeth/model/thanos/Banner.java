package cn.valvoria.niceteeth.model.thanos;

/**
 * 首页轮播图; link is an http address or a local://… page link (see BannerHelp).
 */
public class Banner extends BaseModel {

    private String title;
    private String imgUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
