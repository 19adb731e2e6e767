package com.tallalix.updateself.download;

import android.content.Context;

import com.tallalix.updateself.helper.UpdateSelfUtil;

import java.io.File;

/**
 * One update package to fetch. The download goes to getDownloadFile; downloadComplete moves it to
 * getApkFile, the file that is checked and installed.
 */
public class DownloadInfo {
    /** state: 1 found, 2 downloading, 3 paused, 4 downloaded. type: 1 in view, 2 in the background. */
    public int state = 1;
    public int type;
    public String md5;
    public String url;
    public int verCode;
    public long totalSize;

    public DownloadInfo(String md5, String url, int type, int verCode, long totalSize) {
        this.md5 = md5;
        this.url = url;
        this.type = type;
        this.verCode = verCode;
        this.totalSize = totalSize;
    }

    public String getAPKFileName() {
        return "update_" + verCode + ".apk.tmp";
    }

    public File getDownloadFile(Context context) {
        return new File(UpdateSelfUtil.getDownloadPath(context), getAPKFileName());
    }

    public String getDownloadFilePath(Context context) {
        return UpdateSelfUtil.getDownloadPath(context) + "update_" + verCode + ".apk";
    }

    public File getApkFile(Context context) {
        return new File(getDownloadFilePath(context));
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void downloadPaused() {
        state = 3;
    }

    /**
     * Marks the download done and moves the downloaded file to the apk file; true when the apk
     * file is there.
     */
    public boolean downloadComplete(Context context) {
        state = 4;
        File apk = getApkFile(context);
        File download = getDownloadFile(context);
        if (download.exists()) {
            apk.delete();
            download.renameTo(apk);
        }
        return apk.exists();
    }

    @Override
    public String toString() {
        return "DownloadInfo{state=" + state + ", type=" + type + ", verCode=" + verCode + ", totalSize=" + totalSize
                + ", md5=" + md5 + ", url=" + url + "}";
    }
}
