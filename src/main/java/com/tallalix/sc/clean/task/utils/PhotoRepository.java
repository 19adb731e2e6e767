/*
 * Reads image records from the Android MediaStore external images table and turns each row into a
 * DeepCleanPhoto. The photos come back either grouped by bucket name or as a flat list sorted by
 * date taken. Every query opens its own cursor and closes it before returning, and the static
 * members keep no state between calls. Size helpers sum the size field over photo lists.
 * deleteFile removes one image by its absolute path, preferring the MediaStore row over a direct
 * file delete.
 */
package com.tallalix.sc.clean.task.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoRepository {
    /**
     * getPhoto drops images at these two fixed thumbnail paths from its result instead of
     * returning them.
     */
    private static final String PIC_SCAN = "/storage/emulated/0/bcr/imgs/thumbnail/icon_scan.jpg";
    private static final String PIC_SEND = "/storage/emulated/0/bcr/imgs/thumbnail/icon_send.jpg";
    public static final int LINENUM = 4;
    private final static String TAG = "PhotoRepository";
    /**
     * Built once per instance from the external storage root; with a root of /storage/emulated/0
     * this yields /storage/emulated/0/Pictures/Screenshots.
     */
    public String screenPath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots";
    public String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";

    public static boolean deleteFile(Context context, String str) {
        boolean delete;
        // Looks up the image row whose absolute path column equals str, asking only for its id.
        Cursor query = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{str}, null);
        try {
            if (query.moveToFirst()) {
                // Deleting through the content URI goes through the media provider; success means
                // exactly one row was removed.
                delete = context.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getLong(0)), null, null) == 1;
            } else {
                // No indexed row exists for this path, so the file is removed from disk directly
                // and the result is whatever File.delete reports.
                delete = new File(str).delete();
            }
        } finally {
            query.close();
        }

        // Rescanning the path afterwards lets the media index catch up with whichever delete was
        // taken; it runs even when the delete failed, and the return value does not wait for the
        // scan to finish.
        MediaScannerConnection.scanFile(context, new String[]{str}, null, null);
        return delete;
    }

    public static Map<String, ArrayList<DeepCleanPhoto>> getAllPhoto(Context context) {
        HashMap<String, ArrayList<DeepCleanPhoto>> hashMap = new HashMap<>();
        // A null projection requests every column, so the lookups below can find description and
        // bucket name by column name.
        Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (query.moveToNext()) {
            String name = query.getString(query.getColumnIndex("_display_name"));
            String path = query.getString(query.getColumnIndex("_data"));
            String desc = query.getString(query.getColumnIndex("description"));
            String bucketName = query.getString(query.getColumnIndex("bucket_display_name"));
            long size = query.getLong(query.getColumnIndex("_size"));
            DeepCleanPhoto deepCleanPhoto = new DeepCleanPhoto();
            deepCleanPhoto.setName(name);
            deepCleanPhoto.setSize(size);
            deepCleanPhoto.setPath(path);
            deepCleanPhoto.setDirName(bucketName);
            deepCleanPhoto.setDesc(desc);
            ArrayList<DeepCleanPhoto> arrayList;
            // Each branch ends with the bucket mapped to a list that holds this photo, and
            // re-putting an existing list stores the same object again. A null bucket name is a
            // valid HashMap key and gathers the images that have no bucket.
            if (hashMap.containsKey(bucketName)) {
                if (hashMap.get(bucketName) != null) {
                    arrayList = hashMap.get(bucketName);
                    arrayList.add(deepCleanPhoto);
                    hashMap.put(bucketName, arrayList);
                } else {
                    arrayList = new ArrayList<>();
                    arrayList.add(deepCleanPhoto);
                    hashMap.put(bucketName, arrayList);
                }
            } else {
                arrayList = new ArrayList<>();
                arrayList.add(deepCleanPhoto);
                hashMap.put(bucketName, arrayList);
            }
        }
        query.close();
        return hashMap;
    }

    /**
     * getPhoto reads positions 0 to 4 as id, path, name, MIME type and size, so reordering this
     * array shifts those reads.
     */
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID
            , MediaStore.Images.Media.DATA // 绝对路径
            , MediaStore.Images.Media.DISPLAY_NAME
            , MediaStore.Images.Media.MIME_TYPE
            , MediaStore.Images.Media.SIZE
    };

    public static List<DeepCleanPhoto> getPhoto(Context context) {
        // 构造查询指定字段的查询语句
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        // 按照日期倒序排列
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";
        List<DeepCleanPhoto> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(mImageUri, STORE_IMAGES, null, null, sortOrder);
            while (cursor != null && cursor.moveToNext()) {
                DeepCleanPhoto np = new DeepCleanPhoto();
                np.setId(cursor.getLong(0));
                np.setPath(cursor.getString(1));
                np.setName(cursor.getString(2));
                np.setMimetype(cursor.getString(3));
                np.setSize(cursor.getLong(4));
                // Matches are logged and skipped; every other row is kept in the date-taken
                // descending order of the query.
                if (PIC_SEND.equals(np.getPath()) || (PIC_SCAN.equals(np.getPath()))) {
                    CommonLog.e("photo", "path => " + np.getPath());
                } else {
                    photos.add(np);
                }
            }
            CommonLog.d(TAG, "==>getPhoto: size=" + photos.size());
            return photos;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs a full getPhoto query on each call, so the total excludes the two skipped thumbnails;
     * an empty gallery gives 0.
     */
    public static long getPhotoListSize(Context context) {
        long size = 0;
        for (DeepCleanPhoto p : getPhoto(context)) {
            size += p.getSize();
        }
        return size;
    }

    /**
     * Adds up getSize of each photo; sizes of 100 and 250 give 350, and an empty list gives 0.
     */
    public static long getPhotosSize(List<DeepCleanPhoto> photos) {
        long size = 0;
        for (DeepCleanPhoto p : photos) {
            size += p.getSize();
        }
        return size;
    }

    /**
     * Computes the same sum as getPhotosSize over the given list.
     */
    public static long getPhotoListSize(Context context, List<DeepCleanPhoto> photos) {
        long size = 0;
        for (DeepCleanPhoto p : photos) {
            size += p.getSize();
        }
        return size;
    }
}
