package com.tallalix.sc.flare.bean;

/**
 * One row of the appops record table (or a grouped sum of rows). itemType marks the extra "more"
 * entry of the pop-up's icon row.
 */
public class FlareRecordBean {
    public String pkgName;
    public long time;
    public int type;
    public int count;
    public int allowed;
    public int background;
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
