/*
 * Plain mutable record for one app entry: its icon, display name, package name and a checked flag.
 */
package com.android.ui.entity;

import android.graphics.drawable.Drawable;

public class PowerApp {
    public Drawable drawable;
    public String name;
    public boolean checked;
    public String pkg;

    @Override
    public String toString() {
        return "PowerApp{" + "drawable=" + drawable + ", name='" + name + '\''
                + ", checked=" + checked + '}';
    }
}
