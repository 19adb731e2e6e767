/*
 * Groups near-duplicate images using an average-hash fingerprint. Each photo's micro thumbnail is
 * shrunk to 8 by 8 pixels and converted to gray, and every pixel is compared with the mean gray to
 * build a 64-bit value. find first stores a fingerprint on each photo whose thumbnail loads, then
 * walks the list gathering photos whose fingerprints differ from the current one in fewer than 4
 * bits. The size helpers sum photo sizes across the resulting groups. find removes matched photos
 * from the list it receives, so callers see that list shrink.
 */
package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.model.Group;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.util.ArrayList;
import java.util.List;

public class SimilarPhoto {

    private static final String TAG = "SimilarPhoto";

    /**
     * 查询相似图片
     *
     * @param photos 需要比较的图片集合
     */
    public static List<Group> find(Context context, List<DeepCleanPhoto> photos) {
        // Fingerprints must be set before the comparison loop; a photo without a thumbnail keeps
        // its earlier fingerprint, and a value of 0 keeps it out of every group.
        calculateFingerPrint(context, photos);
        List<Group> groups = new ArrayList<>();

        // i advances only after the current photo is taken; removals below shrink the list, so the
        // next i lands on the first photo not yet grouped.
        for (int i = 0; i < photos.size(); ) {
            DeepCleanPhoto cur = photos.get(i);
            List<DeepCleanPhoto> curGroup = new ArrayList<>();
            // The group's first member is marked unchecked and every match is marked checked.
            photos.get(i).setCheck(false);
            curGroup.add(photos.get(i));
            i++;
            for (int j = i; j < photos.size(); j++) {
                DeepCleanPhoto item = photos.get(j);
                // 距离<4 视为相同图片
                if (cur.getFinger() != 0 && item.getFinger() != 0 && hamDist(cur.getFinger(), item.getFinger()) < 4) {
                    item.setCheck(true);
                    curGroup.add(item);
                    // Each candidate is compared only with the group's first photo, not with other
                    // members. Removing a match means no later group can take it, and j-- keeps
                    // the loop from skipping the element that slides into position j.
                    photos.remove(item);
                    j--;
                }
            }
            Group group = new Group();
            // A photo with no match forms a one-member group, which is dropped.
            if (curGroup.size() > 1) {
                group.setPhotos(curGroup);
                groups.add(group);
            }
        }
        return groups;
    }

    private static void calculateFingerPrint(Context context, List<DeepCleanPhoto> photos) {
        for (DeepCleanPhoto item : photos) {
            Bitmap bmp = null;
            try {
                // Any failure to load the thumbnail is printed and leaves bmp null, so the photo
                // gets no new fingerprint.
                bmp = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), item.getId(), MediaStore.Images.Thumbnails.MICRO_KIND, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                // 首先将位图缩小到8*8
                float scaleWidth = ((float) 8 / bmp.getWidth());
                // These factors map the thumbnail to exactly 8 by 8; a 96 by 96 thumbnail is
                // scaled by 8/96 on each axis.
                float scaleHeight = ((float) 8 / bmp.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // With filter false, the shrink samples pixels without smoothing.
                Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                // 计算指纹
                item.setFinger(getFingerPrint(resizeBmp));

                // Both bitmaps are recycled right after hashing to free pixel memory inside a loop
                // that may load many thumbnails.
                bmp.recycle();
                resizeBmp.recycle();
            }
        }
    }

    private static long getFingerPrint(Bitmap bmp) {
        double[][] gray = getGrayPixels(bmp);
        double avg = getGrayAvg(gray);
        return getFingerPrint(gray, avg);

    }

    /**
     * 求灰度平均值
     */
    private static double getGrayAvg(double[][] pixels) {
        double avg;
        double sum = 0;
        // Indexes pixels[j][i] with j bounded by the row length, so this relies on a square,
        // non-empty array; for the 8 by 8 input the sum is divided by 64.
        int width = pixels[0].length;
        int height = pixels.length;
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                sum += pixels[j][i];
            }
        }
        avg = sum / (width * height);
        return avg;
    }

    /**
     * 获取图片的灰度像素
     */
    private static double[][] getGrayPixels(Bitmap bmp) {
        double[][] pixels = new double[8][8];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // getPixel takes x then y, so the first index of pixels is the column; the bitmap
                // must be at least 8 by 8, which the scaling in calculateFingerPrint provides.
                pixels[i][j] = computeGrayValue(bmp.getPixel(i, j));
            }
        }
        return pixels;
    }

    /**
     * 获取相似图片的总大小
     *
     * @return long
     */
    public static long getSameImageSize(Context context, List<DeepCleanPhoto> photos) {
        List<Group> groups = new ArrayList<>();
        // find removes every matched photo except each group's first from photos, so this call
        // changes the caller's list.
        groups.addAll(find(context, photos));
        long size = 0;
        for (Group g : groups) {
            for (DeepCleanPhoto p : g.getPhotos()) {
                size += p.getSize();
            }
        }
        return size;
    }

    /**
     * 获取各分组中图片的总大小
     *
     * @return long
     */
    public static long getSameImageSize2(Context context, List<Group> photosGroups) {
        // Unlike getSameImageSize, this sums groups that are already built and runs no
        // fingerprinting; an empty group list gives 0.
        long size = 0;
        for (Group g : photosGroups) {
            for (DeepCleanPhoto p : g.getPhotos()) {
                size += p.getSize();
            }
        }
        return size;
    }

    /**
     * 根据灰度平均值计算指纹
     */
    private static long getFingerPrint(double[][] pixels, double average) {
        int width = pixels[0].length;
        int height = pixels.length;
        byte[] arr = new byte[width * height];

        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                // A pixel at or above the average (less rounding) sets its bit, so a fingerprint is
                // never 0. Entries are laid out row by row in 64 slots, and later slots land in
                // lower bits of the result.
                if (pixels[j][i] >= average - 1e-9) {
                    arr[j * height + i] = 0x01;
                    sb.append("1");
                } else {
                    arr[j * height + i] = 0x00;
                    sb.append("0");
                }

            }
        }
        CommonLog.d(TAG, "==>getFingerPrint: " + sb.toString());
        long finger = 0;
        long temp1 = 0;
        long temp2 = 0;
        // Slot 63 - i becomes bit i, so if only slot 63 is set the result is 1, and if only slot 0
        // is set the result is the most negative long.
        for (int i = 0; i < 64; i++) {
            if (i < 32) {
                // 低32位
                int t = arr[63 - i];
                temp1 += (long) t << i;
            } else {
                // 高32位
                int t = arr[63 - i];
                temp2 += (long) t << (i - 32);
            }
        }
        // Both halves are built as longs and then joined, so the high half's bits reach positions
        // 32 to 63 without int overflow.
        finger = temp2 << 32;
        finger += temp1;
        return finger;
    }

    /**
     * 计算灰度值
     */
    private static double computeGrayValue(int pixel) {
        // 位与运算
        int red = (pixel >> 16) & 0xff;
        int green = (pixel >> 8) & 0xff;
        int blue = pixel & 0xff;
        // The weights sum to 1.0, so gray stays in 0 to 255 (white gives 255); the alpha byte is
        // ignored.
        return blue * 0.11 + (green * 0.59 + red * 0.3);
    }

    /**
     * Counts the differing bits between two fingerprints; for binary 1011 and 0001 the XOR is
     * 1010, which gives 2.
     */
    private static int hamDist(long finger1, long finger2) {
        long xor = finger1 ^ finger2;
        int dis = 0;
        while (xor != 0) {
            if ((xor & 1) == 1) {
                dis++;
            }
            // The unsigned shift fills with zeros, so the loop ends even when the XOR is negative;
            // a signed shift would keep the sign bit set and never reach 0.
            xor = xor >>> 1;
        }
        // 判断不同位的个数。即海明距离，值为0~64
        return dis;
    }
}
