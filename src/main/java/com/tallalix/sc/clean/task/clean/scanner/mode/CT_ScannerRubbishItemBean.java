/*
 * Wraps a RubbishEntity for a selectable list row. It adds a selection flag and an optional app
 * icon, which the rubbish adapter shows for app-related types.
 */
package com.tallalix.sc.clean.task.clean.scanner.mode;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import pelmelix.fg.module.cleanV2.RubbishEntity;

public class CT_ScannerRubbishItemBean implements MultiItemEntity {
    private Drawable mAppIcon;
    private boolean isSelect;
    private RubbishEntity rubbishEntity;

    @Override
    public int getItemType() {
        // A constant 0 gives every row the same view type.
        return 0;
    }

    /**
     * This constructor leaves mAppIcon null, so callers that need an icon must call setAppIcon or
     * use the three-argument constructor.
     */
    public CT_ScannerRubbishItemBean(RubbishEntity entity, boolean isSelect) {
        this.rubbishEntity = entity;
        this.isSelect = isSelect;
    }

    public Drawable getAppIcon() {
        return this.mAppIcon;
    }

    public RubbishEntity getRubbishEntity() {
        return this.rubbishEntity;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAppIcon(Drawable drawable) {
        this.mAppIcon = drawable;
    }

    public void setRubbishEntity(RubbishEntity entity) {
        this.rubbishEntity = entity;
    }

    /**
     * This only stores the flag, and the adapter shows the change only after the row is bound
     * again.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public CT_ScannerRubbishItemBean(Drawable drawable, RubbishEntity entity, boolean isSelect) {
        this.mAppIcon = drawable;
        this.isSelect = isSelect;
        this.rubbishEntity = entity;

    }
}
