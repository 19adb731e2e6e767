/*
 * Bean for one selectable list entry with id, imgid, title, text, a select flag and a redioEnable
 * flag. Every field is private behind a getter and setter. select starts false and redioEnable
 * starts true.
 */
package com.android.ui.entity;

public class SaverModelItem {

    private int id;
    private int imgid;
    private String title;
    private String text;
    /**
     * Starts true, so a new item reports its radio as enabled until setRedioEnable(false) is
     * called.
     */
    private boolean redioEnable = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isRedioEnable() {
        return redioEnable;
    }

    public void setRedioEnable(boolean redioEnable) {
        this.redioEnable = redioEnable;
    }

    /**
     * The output leaves out redioEnable, so two items that differ only in that flag print the
     * same.
     */
    @Override
    public String toString() {
        return "SaverModelItem{" + "id=" + id + ", imgid=" + imgid + ", title='" + title + '\''
                + ", text='" + text + '\'' + ", select=" + select + '}';
    }
}
