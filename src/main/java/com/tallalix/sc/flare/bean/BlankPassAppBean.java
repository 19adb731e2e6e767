/*
 * Plain holder for one app row: its icon drawable, display name, package name and an open flag,
 * all set by the constructor.
 */
package com.tallalix.sc.flare.bean;

import android.graphics.drawable.Drawable;

public class BlankPassAppBean {
    public Drawable icon;
    public String name;
    public String pkgName;
    public boolean open;

    public BlankPassAppBean(Drawable icon, String name, String pkgName, boolean open) {
        this.icon = icon;
        this.name = name;
        this.pkgName = pkgName;
        this.open = open;
    }
}
