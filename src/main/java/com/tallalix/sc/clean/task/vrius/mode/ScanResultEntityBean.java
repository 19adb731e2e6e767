/*
 * Pairs a scanned app's AppInfo with its icon and a selection flag for display in a result list.
 * The install check is not cached: isInstallApk(Context) asks CommonPackage on each call, using
 * the package name from the wrapped AppInfo.
 */
package com.tallalix.sc.clean.task.vrius.mode;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tallalix.sc.common.utils.CommonPackage;
import com.trustlook.sdk.data.AppInfo;

public class ScanResultEntityBean {
    private AppInfo qScanResultEntity;
    private Drawable mAppIcon;
    private boolean isInstallApk;
    private boolean isSelect;

    public ScanResultEntityBean(Drawable ap, boolean isInstallApk, boolean isSelect, AppInfo qScanResultEntity) {
        this.mAppIcon = ap;
        this.isInstallApk = isInstallApk;
        this.isSelect = isSelect;
        this.qScanResultEntity = qScanResultEntity;
    }

    public Drawable getAppIcon() {
        return mAppIcon;
    }

    public AppInfo getScanResultEntity() {
        return qScanResultEntity;
    }

    /**
     * Throws a NullPointerException if the wrapped AppInfo is null, because its package name is
     * read first.
     */
    public boolean isInstallApk(Context mContext) {
        return CommonPackage.isApkInstalled(mContext, qScanResultEntity.getPackageName());
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setInstallApk(boolean installApk) {
        isInstallApk = installApk;
    }

    public void setScanResultEntity(AppInfo scanResultEntity) {
        qScanResultEntity = scanResultEntity;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
