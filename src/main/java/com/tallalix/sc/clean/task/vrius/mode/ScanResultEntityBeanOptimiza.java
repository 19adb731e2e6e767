/*
 * Carries an app's install flag, package name and file path across Android component boundaries as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * byte flag, then package name, then path. Otherwise reading shifts values into the wrong fields.
 */
package com.tallalix.sc.clean.task.vrius.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanResultEntityBeanOptimiza implements Parcelable {
    /**
     * Android uses this creator to rebuild instances, and arrays of them, when unparceling.
     */
    public static final Creator<ScanResultEntityBeanOptimiza> CREATOR =
            new Creator<ScanResultEntityBeanOptimiza>() {
                @Override
                public ScanResultEntityBeanOptimiza createFromParcel(Parcel in) {
                    return new ScanResultEntityBeanOptimiza(in);
                }

                @Override
                public ScanResultEntityBeanOptimiza[] newArray(int size) {
                    return new ScanResultEntityBeanOptimiza[size];
                }
            };
    private boolean isInstallApk;
    private String packageName;
    private String path;
    public ScanResultEntityBeanOptimiza(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        isInstallApk = in.readByte() != 0;
        packageName = in.readString();
        path = in.readString();
    }
    public ScanResultEntityBeanOptimiza(boolean isInstallApk, String packageName, String path) {
        this.isInstallApk = isInstallApk;
        this.packageName = packageName;
        this.path = path;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public boolean isInstallApk() {
        return isInstallApk;
    }

    public void setInstallApk(boolean installApk) {
        isInstallApk = installApk;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isInstallApk ? 1 : 0));
        parcel.writeString(packageName);
        parcel.writeString(path);
    }
}
