/*
 * One tag of a tag cloud. Its id and text are fixed at construction. The selection flag, an
 * arbitrary attached object and an int count can be changed and default to false, null and 0.
 */
package cn.valvoria.niceteeth.widget.tagview;

/**
 * TagCloudLinkView中的一个标签
 */
public class CloudTag {

    private int id;
    private String text;
    private boolean isSelected;
    private Object tag;
    private int num;

    public CloudTag(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
