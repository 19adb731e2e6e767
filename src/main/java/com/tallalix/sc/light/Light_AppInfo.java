/*
 * Holds one installed app's icon, label and package name, read once from the PackageManager in the
 * constructor, plus an on/off state that can be changed later and that the adapter shows as a
 * switch.
 */
package com.tallalix.sc.light;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class Light_AppInfo {
    private Drawable icon;
    private String title;
    private String pkgName;
    private boolean state=false;

    public Light_AppInfo(PackageManager packageManager, ApplicationInfo appInfo,boolean state) {
        this.state=state;
        // Icon and label are loaded here once; the getters below only return these cached values.
        icon = appInfo.loadIcon(packageManager);
        title = appInfo.loadLabel(packageManager).toString();
        pkgName = appInfo.packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPkgName() {
        return pkgName;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state=state;
    }

    public String getTitle() {
        return title;
    }
}
