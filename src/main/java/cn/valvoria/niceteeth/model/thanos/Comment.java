/*
 * Serializable data holder for a comment record: it keeps a numeric type with a separate text
 * label, the content, up to three image strings, the author's customer id and name, a target id
 * and created and updated timestamps. Every member is a plain field with a setter and getter that
 * store and return the value unchanged, so no field is derived from or checked against another.
 * Timestamps are kept as strings and never parsed here.
 */
package cn.valvoria.niceteeth.model.thanos;

public class Comment extends BaseModel {

    private int type;
    private String content;
    private String dateCreated;
    private int id;
    private String lastUpdated;
    /**
     * The three image slots are separate fields, not a list, so a comment with fewer images leaves
     * the rest null.
     */
    private String image1;
    private String image2;
    private String image3;
    /**
     * Set independently of type, and nothing here keeps this label in step with the numeric code.
     */
    private String typeLable;
    private int targetId;
    private int customerId;
    private String customerName;

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeLable(String typeLable) {
        this.typeLable = typeLable;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getImage3() {
        return image3;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeLable() {
        return typeLable;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerName() {
        return customerName;
    }
}
