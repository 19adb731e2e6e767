/*
 * Gathers candidate files for cleanup from three sources and returns them sorted largest first.
 * The three sources are a recursive walk of external storage for documents and archives over 10
 * MB, MediaStore queries for images, videos and audio, and the installed-package list for apps
 * with external cache. Each public get method clears its backing list, refills it through the
 * matching find method and sorts the result. Static helpers add up the sizes of bean lists. The
 * delete methods remove a file and then ask the media scanner to rescan its path, so MediaStore
 * entries can follow the change.
 */
package com.tallalix.sc.clean.task.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.clean.task.deepclean.appdataclean.AppCheckBean;
import com.tallalix.sc.clean.task.deepclean.apppackageclean.AppPackageBean;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.common.utils.CommonFile;
import com.tallalix.sc.common.utils.CommonPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BigFileUtils {

    /**
     * Read once when the object is created; getMyFiles starts its recursive walk from root.
     */
    public String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public File root = new File(externalStoragePath);    //获取跟目录
    public Context mContext;
    /**
     * These lists belong to the instance and are reused by every call. getVideoFiles,
     * getMusicFiles, getAllImageFiles and getAppDataFiles return these same list objects, so a
     * later call clears and refills a list a caller may still hold. getMyFiles returns a sorted
     * copy instead.
     */
    private List<File> myFiles = new ArrayList<>();
    private List<BigFile> videoFiles = new ArrayList<>();
    private List<BigFile> musicFiles = new ArrayList<>();
    private List<BigFile> allImageFiles= new ArrayList<>();
    private List<AppCheckBean> appDataFiles = new ArrayList<>();
    public BigFileUtils(Context context) {
        this.mContext = context;
    }


    /**
     * Works in two passes: it first collects AppInfo for every installed package, then keeps the
     * non-system ones whose external cache size is above zero. It appends to appDataFiles without
     * clearing it, so getAppDataFiles clears the list before calling this.
     */
    private void findAppDataFile() {

        ArrayList<AppUtils.AppInfo> list = new ArrayList<>();
        PackageManager packageManager = Utils.getApp().getPackageManager();
        if (packageManager != null) {
            // Flags 0 ask only for basic PackageInfo; packageName is the only field read from it.
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                AppUtils.AppInfo appInfo2 = AppUtils.getAppInfo(packageInfo.packageName);
                // Packages for which getAppInfo returns null are left out.
                if (appInfo2 == null) {
                    continue;
                }
                list.add(appInfo2);
            }
        }
        for (AppUtils.AppInfo appInfo2 : list) {

            String packageName = appInfo2.getPackageName();

            long size = CommonFile.getExternalCacheSize(packageName);
            // The size check comes first, so isSystemApp is consulted only for packages that have
            // something to clear.
            if (size > 0 && !CommonPackage.isSystemApp(Utils.getApp(), packageName)) {
                AppCheckBean bean = new AppCheckBean();
                bean.setAppInfo(appInfo2);
                bean.setSize(size);
                appDataFiles.add(bean);
            }
        }

    }


    /**
     * Sums over a CopyOnWriteArrayList snapshot of the input. If a ConcurrentModificationException
     * is thrown, it returns 0 instead of a partial sum. For example, sizes 3 and 5 give 8, and an
     * empty list gives 0.
     */
    public static long getAppDataListSize(List<AppCheckBean> appCheckBeanList) {
        try {
            CopyOnWriteArrayList<AppCheckBean> cbList = new CopyOnWriteArrayList<>();

            cbList.addAll(appCheckBeanList);
            long sumSize = 0;
            for (AppCheckBean bigFile : cbList) {
                sumSize += bigFile.getSize();
            }
            return sumSize;

        }catch (ConcurrentModificationException ex){
            return 0;
        }
    }
    /**
     * The loop reads each element as a BigFile, which compiles only because AppPackageBean is a
     * BigFile. An empty list gives 0.
     */
    public static long getAppPackageListSize(List<AppPackageBean> appCheckBeanList) {
        long sumSize = 0;
        for (BigFile bigFile : appCheckBeanList) {
            sumSize += bigFile.getSize();
        }
        return sumSize;
    }

    /**
     * 先删除文件，再扫描一次文件
     *
     * @param bigFile
     */
    public boolean deleteFile(File bigFile) {
        // A file that is already missing counts as deleted and returns true. Otherwise it returns
        // the result of delete(), and the scan request is sent even when delete fails.
        if(bigFile.exists()){
            boolean deleted = bigFile.delete();
            // Rescanning the path lets MediaStore update or drop its row, so the image, video and
            // audio queries below reflect the deletion.
            MediaScannerConnection.scanFile(mContext,new String[]{bigFile.getAbsolutePath()},null,null);
            return deleted;
        }
        return true;
    }

    /**
     * Only checked beans clear their package's external cache. The method returns true whether or
     * not anything was removed.
     */
    public boolean deleteAppDataFile(AppCheckBean appCheckBean) {

        if (appCheckBean.isChecked()){
            CommonFile.delExternalCache(appCheckBean.getAppInfo().getPackageName());
        }
        return true;
    }
    /**
     * Same steps as deleteFile, applied to a package file.
     */
    public boolean deleteAppPackageFile(File appPackageFile){
        if(appPackageFile.exists()){
            boolean deleted = appPackageFile.delete();
            MediaScannerConnection.scanFile(mContext,new String[]{appPackageFile.getAbsolutePath()},null,null);
            return deleted;
        }
        return true;
    }

    /**
     * 获取所有的大文件
     */
    public void findAllFile(File file) {
        // A regular file is tested by extension and size. Anything else is treated as a directory
        // and walked through listFiles.
        if (file.isFile()) {
            String mFileName = file.getName();

            // The first six extensions are matched in any letter case; the rest only in lower
            // case. For example, "Report.PDF" is kept, but "Notes.TXT" and "Sheet.XLSX" are
            // skipped.
            if (mFileName.toLowerCase().endsWith(".zip")
                    || mFileName.toLowerCase().endsWith(".unity3d")
                    || mFileName.toLowerCase().endsWith(".temp")
                    || mFileName.toLowerCase().endsWith(".iso")
                    || mFileName.toLowerCase().endsWith(".rar")
                    || mFileName.toLowerCase().endsWith(".pdf")
                    || mFileName.endsWith(".txt")
                    || mFileName.endsWith(".rar")
                    || mFileName.endsWith(".pdf")
                    || mFileName.endsWith(".html")
                    || mFileName.endsWith(".xlsx")
                    || mFileName.endsWith(".docx")
                    || mFileName.endsWith(".pptx")
                    || mFileName.endsWith(".vcf")) {

                try {
                    long fileSize = FileSizeUtil.getFileSize(file);
                    // The threshold is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that
                    // size is not added.
                    if (fileSize > 10 * 1024 * 1024) {
                        myFiles.add(file);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // listFiles gives null for a directory that cannot be read or for a path that is not a
            // directory, and an empty array for an empty directory. Both end this branch.
            File[] fil = file.listFiles();
            if (fil == null || fil.length <= 0) return;
            for (File value : fil) {
                findAllFile(value);
            }
        }

    }

    /**
     * The walk can take a long time because it visits the whole storage tree. The returned list is
     * a new sorted copy, so myFiles stays in walk order.
     */
    public List<File> getMyFiles() {
        myFiles.clear();
        findAllFile(root);
        return sortIntFile(myFiles);
    }

    public List<AppCheckBean> getAppDataFiles() {
        appDataFiles.clear();
        findAppDataFile();
        return sortAppDataIntMethod(appDataFiles);
    }


    /**
     * Sorts videoFiles in place and returns that same field object.
     */
    public List<BigFile> getVideoFiles() {
        videoFiles.clear();
        findVideoFile();
        return sortIntMethod(videoFiles);
    }

    public List<BigFile> getMusicFiles() {
        musicFiles.clear();
        findMusicFile();
        return sortIntMethod(musicFiles);
    }

    public List<BigFile> getAllImageFiles() {
        allImageFiles.clear();
        findAllImageFile();
        return sortIntMethod(allImageFiles);
    }

    /**
     * Turns each external image row, ordered by path descending, into an unchecked BigFile holding
     * its name, path and size. The contains check skips rows that BigFile.equals treats as already
     * present.
     */
    public void findAllImageFile(){
        final ContentResolver contentResolver = mContext.getContentResolver();
        Uri pathuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        //从数据库获取数据，并按路径降序排序
        Cursor cur = contentResolver.query(pathuri, null, null, null,
                MediaStore.Images.Media.DATA + " desc");
        // When the query returns null, allImageFiles stays empty because the caller has just
        // cleared it.
        if (cur == null) return;

        while (cur.moveToNext()) {
            String name = cur.getString(cur
                    .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

            String path = cur.getString(cur
                    .getColumnIndex(MediaStore.Images.Media.DATA));

            long size = cur.getLong(cur
                    .getColumnIndex(MediaStore.Images.Media.SIZE));

            BigFile bigFile = new BigFile();
            bigFile.setFile(new File(path));
            bigFile.setChecked(false);
            bigFile.setSize(size);
            bigFile.setName(name);

            if (!allImageFiles.contains(bigFile)) {
                allImageFiles.add(bigFile);
            }
        }

        //使用后关闭Cursor
        if (cur != null) {
            cur.close();
        }
    }

    /**
     * 安照文件大小降序
     *
     * @param videoFiles
     * @return
     */
    public static List<BigFile> sortIntMethod(List<BigFile> videoFiles) {
        // A larger size sorts first. Equal sizes compare as 0, and Collections.sort is stable, so
        // ties keep their earlier order, which here is the path-descending query order. For
        // example, sizes 5, 9, 9 become 9, 9, 5.
        Collections.sort(videoFiles, new Comparator<BigFile>() {
            @Override
            public int compare(BigFile o1, BigFile o2) {
                if (o1.getSize() > o2.getSize()) {
                    return -1;
                } else if (o1.getSize() == o2.getSize()) {
                    return 0;
                }
                return 1;
            }
        });
        return videoFiles;
    }

    /**
     * 安照文件大小降序
     *
     * @param appCheckBeanList
     * @return
     */
    public static List<AppCheckBean> sortAppDataIntMethod(List<AppCheckBean> appCheckBeanList) {
        // Same largest-first, stable ordering for app cache beans; getAppDataFiles relies on it.
        Collections.sort(appCheckBeanList, new Comparator<AppCheckBean>() {
            @Override
            public int compare(AppCheckBean o1, AppCheckBean o2) {
                if (o1.getSize() > o2.getSize()) {
                    return -1;
                } else if (o1.getSize() == o2.getSize()) {
                    return 0;
                }
                return 1;
            }
        });
        return appCheckBeanList;
    }

    /**
     * 按照文件大小降序，返回新的列表
     *
     * @param arrlist
     * @return
     */
    public static List<File> sortIntFile(List<File> arrlist) {

        // Sorting a copy leaves the caller's list in its original order. File.length() is read
        // from disk at each comparison, so a file that has vanished by then counts as 0 bytes and
        // sorts last.
        List<File> arrInt = new CopyOnWriteArrayList<>(arrlist);
        Collections.sort(arrInt, (left, right) -> {

            //降序
            if (left.length() > right.length()) return -1;
            if (left.length() == right.length()) return 0;
            return 1;

        });
        return arrInt;
    }


    /**
     * 扫描sd卡内视频
     */
    public void findVideoFile() {
        // The cursor is closed in finally. Any exception stops the scan, but rows added before it
        // stay in videoFiles.
        Cursor mCursor = null;
        Uri pathuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try {
            final ContentResolver contentResolver = mContext.getContentResolver();
            //从数据库获取数据，并按路径降序排序
            mCursor = contentResolver.query(pathuri, null, null, null, MediaStore.Video.Media.DATA + " desc");
            if (mCursor == null) {
                return;
            }
            while (mCursor.moveToNext()) {
                String name = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));

                String path = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Video.Media.DATA));
                String videoDesc = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Video.Media.DESCRIPTION));
                String bucketDisplayName = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                long size = mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Video.Media.SIZE));
                long duration =  mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Video.Media.DURATION));

                BigFile bigFile = new BigFile();
                bigFile.setFile(new File(path));
                bigFile.setFilePath(path);
                bigFile.setChecked(false);
                bigFile.setSize(size);
                bigFile.setDuration(duration);
                bigFile.setName(name);

                // Duplicates and paths containing the fixed folder fragment are skipped. Videos
                // under that folder are never listed.
                if (!videoFiles.contains(bigFile) && !path.contains("tencent/MicroMsg")) {
                    videoFiles.add(bigFile);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

    }


    /**
     * 扫描sd卡内音乐
     */
    public void findMusicFile() {
        // Follows the same row-to-BigFile steps as the image scan and also stores filePath.
        final ContentResolver contentResolver = mContext.getContentResolver();
        Uri pathuri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        //从数据库获取数据，并按路径降序排序
        Cursor mCursor = contentResolver.query(pathuri, null, null, null,
                MediaStore.Audio.Media.DATA + " desc");
        if (mCursor == null) return;

        while (mCursor.moveToNext()) {
            String name = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));

            String path = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.DATA));

            long size = mCursor.getLong(mCursor
                    .getColumnIndex(MediaStore.Audio.Media.SIZE));

            BigFile bigFile = new BigFile();
            bigFile.setFile(new File(path));
            bigFile.setFilePath(path);
            bigFile.setChecked(false);
            bigFile.setSize(size);
            bigFile.setName(name);

            if (!musicFiles.contains(bigFile)) {
                musicFiles.add(bigFile);
            }
        }

        //使用后关闭Cursor
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * Sums the large-document scan, not images. It calls getMyFiles, which rescans the whole
     * storage tree, then adds File.length() of each file found.
     */
    public long getImageListSize() {
        long sumSize = 0;
        getMyFiles();
        for (File cb : myFiles) {
            sumSize += cb.length();
        }
        return sumSize;
    }


    /**
     * Any exception, such as one from a null list, yields 0. For example, sizes 1024 and 2048 give
     * 3072.
     */
    public static long getBigListSize(List<BigFile> bigFileList) {
        try {
            long sumSize = 0;
            for (BigFile bigFile : bigFileList) {
                sumSize += bigFile.getSize();
            }
            return sumSize;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Thin wrapper; the instance itself is not used.
     */
    public long getVideoListSize(List<BigFile> videoFiles) {

        return getBigListSize(videoFiles);
    }

    /**
     * Thin wrapper over getBigListSize, like getVideoListSize.
     */
    public long getMusicListSize(List<BigFile> musicFiles) {

        return getBigListSize(musicFiles);
    }
}
