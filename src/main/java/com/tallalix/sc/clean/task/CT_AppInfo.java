/*
 * Mutable holder for one app's display data: icon, name, package, hint, storage size, memory size
 * and two state ints. Sizes are formatted on demand, storage through the platform file-size
 * formatter and memory as a fixed two-decimal megabyte string.
 */
package com.tallalix.sc.clean.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import java.text.DecimalFormat;

public class CT_AppInfo {
    private Drawable mIcon;
    private String mAppName;
    private String mPkgName;
    private String mAppHint;
    private long mSpace;
    private int mMemSpace;
    private int mState = 0;
    private int mProState = 0;
    /**
     * Scratch value rewritten by every getmMemSpace(Context) call; nothing else reads it.
     */
    private float memSize;
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    public CT_AppInfo(Drawable mIcon, String mAppName, String mPkgName, int mState, int mProState) {
        this.mIcon = mIcon;
        this.mAppName = mAppName;
        // The stored package name is the argument with "_0" appended. getmPkgName returns that
        // result, not the raw argument.
        this.mPkgName = mPkgName + "_0";
        this.mState = mState;
        this.mProState = mProState;
    }

    public String getmAppHint() {
        return mAppHint;
    }

    public String getmAppName() {
        return mAppName;
    }

    public Drawable getmIcon() {
        return mIcon;
    }

    public String getmMemSpace(Context context) {
        // Treats mMemSpace as kilobytes: 1536 becomes 1.5, which fnum renders as "1.50MB", while 5
        // gives "0.00MB" under the ##0.00 pattern.
        memSize = (float) mMemSpace / 1024;
        return fnum.format(memSize) + "MB";
    }

    public String getmPkgName() {
        return mPkgName;
    }

    public int getmProState() {
        return mProState;
    }

    public String getmSpace(Context context) {
        // Uses the platform file-size formatter, so units and rounding follow the given context's
        // locale.
        return Formatter.formatFileSize(context, mSpace);
    }

    public int getmState() {
        return mState;
    }

    public void setmAppHint(String mAppHint) {
        this.mAppHint = mAppHint;
    }

    public int getmSpace() {
        return (int) mSpace;
    }

    public int getmMemSpace() {
        return mMemSpace;
    }

    public void setmMemSpace(int mMemSpace) {
        this.mMemSpace = mMemSpace;
    }

    public void setmProState(int mProState) {
        this.mProState = mProState;
    }

    public void setmSpace(long mSpace) {
        this.mSpace = mSpace;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }
}
