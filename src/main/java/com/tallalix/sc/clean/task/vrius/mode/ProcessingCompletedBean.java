/*
 * Holds one row of a multi-type list of completed items: a class name, title, hint, icon resource,
 * status type and funType. getItemType returns funType, so a BaseQuickAdapter using this entity
 * picks the row layout from the type constants declared here.
 */
package com.tallalix.sc.clean.task.vrius.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 已处理完成列表
 */
public class ProcessingCompletedBean implements MultiItemEntity {
    /**
     * Values for funType, which is the view type reported by getItemType.
     */
    public static final int VRIUS_STATUS_TYPE = 0;
    public static final int FUNATION_TYPE = 1;
    public static final int ADS_TYPE = 2;
    public static final int RENDER_ADS_TYPE = 2;
    public static final int EXPRESS_ADS_TYPE = 3;
    private String clazzName;
    private String title;
    private int icon;
    private int statusType;
    private String titleHint;
    private int funType;

    /**
     * Leaves every field at its default, null strings and 0 ints, so the item type is
     * VRIUS_STATUS_TYPE.
     */
    public ProcessingCompletedBean() {

    }

    /**
     * The last argument, type, becomes funType and so the row's view type; statusType is stored
     * separately and does not affect it.
     */
    public ProcessingCompletedBean(String clazzName, int statusType, int icon, String title, String titleHint, int type) {
        this.clazzName = clazzName;
        this.statusType = statusType;
        this.icon = icon;
        this.title = title;
        this.titleHint = titleHint;
        this.funType = type;
    }
    public String getClazzName() {
        return clazzName;
    }
    public int getFunType() {
        return funType;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return getFunType();
    }

    public int getStatusType() {
        return statusType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleHint() {
        return titleHint;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleHint(String titleHint) {
        this.titleHint = titleHint;
    }
}
