/*
 * Builds small JSON event records and appends them, on one background thread, to a per-device file
 * on external storage. Each setBuryAcId method formats one event, but only when a given package is
 * installed, and passes it to sendMsg. MyHandler then runs writeFile on the worker thread.
 * writeFile reuses a file whose name begins with the device UUID, or else makes a new one named
 * UUID plus timestamp, and writeCountlyToSdcard appends the text to it, writing a device-info JSON
 * line first when the file is new. getInstance must run first so the context, package check and
 * old-directory cleanup are in place.
 */
package com.tallalix.sc.common.buried.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.BS_Log;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BS_WriteToSdcard {
    private Context mCtx;
    private final int MSG_WRITE_JSON = 50;
    private final int MSG_EXIT_SECURITY_CENTER = 51;
    private MyHandler mHandler;
    private String version = null;
    private String xm = "001002";
    /**
     * -1 means no hash code is recorded yet; isHashCodeOK claims it on first use and
     * DelayKillSecurityCenterRemove overwrites it.
     */
    private int HASHCODE = -1;
    /**
     * Set once by isHasCalData; while false, every setBuryAcId method returns without queuing
     * anything.
     */
    private boolean hasCalDataPN = false;
    private String CALCDATA = "com.tallalix.statisticaldata";
    private String OldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.security/User_improvement/businessCode";

    /**
     * Runs once through the holder; the HandlerThread's looper serves every message, so file
     * writes run in queue order and off the caller's thread. Nothing here quits the thread.
     */
    private BS_WriteToSdcard() {
        mCtx = null;
        mHandler = null;
        HandlerThread ht = new HandlerThread(" [buried] ", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        ht.start();
        mHandler = new MyHandler(ht.getLooper());
    }

    /**
     * Setup is keyed on mCtx being null, so the package check and directory cleanup run only on
     * the first call. Storing the application context means the singleton holds no activity-scoped
     * context.
     */
    public static BS_WriteToSdcard getInstance(Context ctx) {
        if (BS_WriteToSdcardHolder.bs_writeSd.mCtx == null) {
            BS_WriteToSdcardHolder.bs_writeSd.mCtx = ctx.getApplicationContext();
            BS_WriteToSdcardHolder.bs_writeSd.isHasCalData();
            BS_WriteToSdcardHolder.bs_writeSd.deleteOldDir();
        }

        return BS_WriteToSdcardHolder.bs_writeSd;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; that is logged and
     * the flag stays false.
     */
    private void isHasCalData() {
        PackageInfo pinfo = null;
        try {
            pinfo = mCtx.getPackageManager().getPackageInfo(CALCDATA, 0);
        } catch (PackageManager.NameNotFoundException e) {
            BS_Log.logE("isHasCalData e=" + e.toString());
        }
        if (pinfo != null && !TextUtils.isEmpty(pinfo.packageName)) {
            BS_Log.logI("isHasCalData packageName=" + pinfo.packageName);
            hasCalDataPN = true;
        }
        BS_Log.logI("isHasCalData =" + hasCalDataPN);
    }

    /**
     * Queues the exit message 1000 ms later only when isHashCodeOK accepts the code; handleMessage
     * only logs the pid for it.
     */
    public void DelayKillSecurityCenterAdd(int hashCode) {
        BS_Log.logII("DelayKillSecurityCenterAdd  1. pid = " + android.os.Process.myPid() + ", HASHCODE = " + HASHCODE + ", hasCode = " + hashCode);
        if (isHashCodeOK(hashCode)) {
            BS_Log.logII("DelayKillSecurityCenterAdd  2. pid = " + android.os.Process.myPid() + ", HASHCODE = " + HASHCODE + ", hasCode = " + hashCode);
            mHandler.sendEmptyMessageDelayed(MSG_EXIT_SECURITY_CENTER, 1 * 1000);
        }
    }

    /**
     * Records hashCode as owner without any check and cancels a pending exit message. Example:
     * Add(7) claims 7 and schedules; Add(9) is refused; Remove(9) stores 9 and cancels; a later
     * Add(9) schedules again.
     */
    public void DelayKillSecurityCenterRemove(int hashCode) {
        BS_Log.logII("DelayKillSecurityCenterRemove3. pid = " + android.os.Process.myPid() + ", HASHCODE = " + HASHCODE + ", hasCode = " + hashCode);
        HASHCODE = hashCode;
        mHandler.removeMessages(MSG_EXIT_SECURITY_CENTER);
    }

    /**
     * Copies device details from BS_CPUtils into a BS_CP and serializes it with Gson. Keys absent
     * from the map give null fields, which Gson leaves out by default.
     */
    public String assignmentCP(Context mContext) {
        HashMap<String, String> map = new HashMap<String, String>();
        BS_CPUtils bsCP = BS_CPUtils.getInstance();
        BS_CP cp = new BS_CP();
        cp.setAND(bsCP.getAND());
        map = bsCP.getMacIMEI(mContext);
        BS_Log.logI("map=" + map);
        cp.setIE(map.get("imei"));
        cp.setIS(map.get("imsi"));
        cp.setMac(map.get("mac"));
        cp.setLbs(bsCP.getLBS(mContext));
        cp.setLCD(bsCP.getLCD(mContext));
        cp.setMD(bsCP.getMD());
        cp.setMF(bsCP.getMF());
        cp.setNet_t(bsCP.getCurrentNetType(mContext));
        cp.setPT(bsCP.getPT());
        cp.setRAM(bsCP.getRAM(mContext));
        cp.setROM(bsCP.getROM());
        cp.setUuid(bsCP.getDeviceUUID(mCtx));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(cp);
        BS_Log.logI("cp->jsonStr=" + jsonStr);
        return jsonStr;
    }

    /**
     * Returns true only when a new file was made; a null argument, an existing file or an
     * IOException gives false.
     */
    public boolean createFile(File file, String fileName) {

        boolean flag = false;
        try {
            if (file != null && fileName != null) {
                File myFile = new File(file, fileName);
                flag = myFile.createNewFile();
                BS_Log.logI(" create file create=" + flag + ",file = " + file);
            }
        } catch (IOException e) {
            BS_Log.logE(" writeFile false->err:" + e.toString());
        }
        return flag;
    }

    /**
     * Deletes only the plain files directly inside OldPath and then the directory. File.delete
     * fails on a non-empty directory, so a subdirectory keeps it in place.
     */
    private void deleteOldDir() {
        BS_Log.logI("delete old file2 " + OldPath);
        File file1 = new File(OldPath);
        if (file1.isDirectory()) {
            File[] files = file1.listFiles();
            if (files != null) {
                BS_Log.logI("delete old file2 ");
                for (File file : files) {
                    if (!file.isDirectory()) {
                        file.delete();
                        BS_Log.logI("delete old file3 ");
                    }
                }
            }
            file1.delete();
        }
    }

    /**
     * Fourteen digits of local time, from year down to seconds, so names sort by time; a new
     * formatter per call avoids sharing SimpleDateFormat between threads.
     */
    public String formatTime() {
        long l = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date(l));
        return time;
    }

    /**
     * Free bytes usable by the app on primary external storage.
     */
    private long getAvailableBytesByPath() {
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statfs = new StatFs(path);
        long size = statfs.getAvailableBytes();
        return size;
    }

    /**
     * Cached after the first call as versionName_versionCode, for example "2.1_21".
     */
    public String getVersionNumber() {
        if (version == null) {
            PackageManager pm = mCtx.getPackageManager();
            PackageInfo pinfo = null;
            try {
                pinfo = pm.getPackageInfo(mCtx.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            version = pinfo.versionName + "_" + pinfo.versionCode;
            BS_Log.logI("versionname=" + version);
        }
        return version;
    }

    /**
     * The first call while HASHCODE is -1 stores the code and accepts; after that only an equal
     * code is accepted.
     */
    public boolean isHashCodeOK(int hashCode) {
        boolean isOK = false;
        if (HASHCODE == -1) {
            HASHCODE = hashCode;
            isOK = true;
        } else {
            if (HASHCODE == hashCode) {
                isOK = true;
            } else {
                isOK = false;
            }
        }
        return isOK;
    }

    /**
     * The string rides in msg.obj, and sendToTarget queues it on the worker looper, so writes keep
     * call order.
     */
    public void sendMsg(String writeStr) {
        Message msg = mHandler.obtainMessage(MSG_WRITE_JSON, writeStr);
        msg.sendToTarget();
    }


    /**
     * JSON is built by concatenation with numbers unquoted. Example: ac_id 12, s_dt 1000, e_dt
     * 5000, page 3 gives {"ac_id":12,"xm":"001002","v":"<version>","s_dt":1000,"e_dt":5000,"p":3}.
     */
    public void setBuryAcId12(int ac_id, long s_dt, long e_dt, int page) {
        if (!hasCalDataPN)
            return;
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"ac_id\":" + ac_id + ",");
        sb.append("\"xm\":\"" + xm + "\"" + ",");
        sb.append("\"v\":\"" + getVersionNumber() + "\"" + ",");
        sb.append("\"s_dt\":" + s_dt + ",");
        sb.append("\"e_dt\":" + e_dt + ",");
        sb.append("\"p\":" + page);
        sb.append("}");
        BS_Log.logI("setBuryAcId12->sb.toString()=" + sb.toString());
        sendMsg(sb.toString());
    }

    /**
     * ch2_id goes in verbatim between quotes; s_dt is the time of this call in milliseconds, not
     * the time of the write.
     */
    public void setBuryAcId5(String ch2_id) {
        if (!hasCalDataPN)
            return;
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"ac_id\":5" + ",");
        sb.append("\"xm\":\"" + xm + '"' + ",");
        sb.append("\"v\":\"" + getVersionNumber() + "\"" + ",");
        sb.append("\"ch2_id\":\"" + ch2_id + "\"" + ",");
        sb.append("\"s_dt\":" + System.currentTimeMillis());
        sb.append("}");
        BS_Log.logI("setBuryAcId5->sb.toString()=" + sb.toString());
        sendMsg(sb.toString());
    }

    /**
     * Same shape as the ac_id 5 event, with op_id as the string field.
     */
    public void setBuryAcId6(String op_id) {
        if (!hasCalDataPN)
            return;
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"ac_id\":6" + ",");
        sb.append("\"xm\":\"" + xm + '"' + ",");
        sb.append("\"v\":\"" + getVersionNumber() + "\"" + ",");
        sb.append("\"op_id\":\"" + op_id + "\"" + ",");
        sb.append("\"s_dt\":" + System.currentTimeMillis());
        sb.append("}");
        BS_Log.logI("setBuryAcId6->sb.toString()=" + sb.toString());
        sendMsg(sb.toString());
    }

    /**
     * st is written as a number, while st_id is quoted.
     */
    public void setBuryAcId7(String st_id, int st) {
        if (!hasCalDataPN)
            return;

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"ac_id\":7" + ",");
        sb.append("\"xm\":\"" + xm + '"' + ",");
        sb.append("\"v\":\"" + getVersionNumber() + "\"" + ",");
        sb.append("\"st_id\":\"" + st_id + "\"" + ",");
        sb.append("\"st\":" + st + ",");
        sb.append("\"s_dt\":" + System.currentTimeMillis());
        sb.append("}");
        BS_Log.logI("setBuryAcId6->sb.toString()=" + sb.toString());
        sendMsg(sb.toString());
    }

    /**
     * Appends by mapping a region that starts at the current file size and is as long as the
     * encoded bytes, so existing content is kept.
     */
    public void writeCountlyToSdcard(String fileNmae, String msg, boolean hasCP) {
        String allcontent = null;
        RandomAccessFile raf = null;

        if (hasCP) {
            allcontent = assignmentCP(mCtx) + "\n" + msg + "\n";
        } else {
            allcontent = msg + "\n";
        }
        BS_Log.logI(",content = " + allcontent);
        try {
            // getBytes uses the platform default charset.
            byte[] buffer = allcontent.getBytes();
            raf = new RandomAccessFile(fileNmae, "rw");
            FileChannel fc = raf.getChannel();
            MappedByteBuffer out = fc.map(FileChannel.MapMode.READ_WRITE, fc.size(), buffer.length);
            out.put(buffer);
            // force pushes the mapped bytes to storage before the channel closes.
            out.force();
            out.flip();
            fc.close();
            raf.close();
        } catch (Exception e) {
            BS_Log.logE("test err:" + e.toString());
            // Only a file created by this same writeFile call is deleted on failure, so the next
            // event recreates it and writes the device line again.
            if (hasCP) {
                new File(fileNmae).delete();
            }
        } finally {
            // Closing again after the normal close in the try block has no further effect.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * Each event either finds this device's existing file or creates a new UUID_timestamp file.
     */
    public void writeFile(String content) {
        String user_id = BS_CPUtils.getInstance().getDeviceUUID(mCtx);
        String fileNmae = user_id + "_" + formatTime();
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        BS_Log.logI("writeFile-> sdCardExist = " + sdCardExist);
        if (sdCardExist) {
            long size = getAvailableBytesByPath();
            /**
             * sdcard <50M
             */
            if (size <= 52428800L) {
                return;
            }

            boolean hasCP = false;
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + BS_Utils.saveFile;
            File parentFile = new File(path);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (parentFile.isDirectory()) {
                // The first plain file whose name starts with the UUID replaces the generated
                // name; listFiles gives no fixed order, so with several matches the choice is not
                // determined.
                File[] files = parentFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        if (!file.isDirectory()) {
                            if (file.getName().startsWith(user_id)) {
                                fileNmae = file.getName();
                                break;
                            }
                        }
                    }
                }
            }
            File file = new File(path, fileNmae);

            boolean createFile = true;
            // hasCP becomes true whenever createNewFile does not throw, so a new file gets the
            // device line first.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    hasCP = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    hasCP = false;
                    // Only an exception stops the write; an existing file is appended to without
                    // the device line.
                    createFile = false;
                }
            } else {
                hasCP = false;
            }
            if (createFile) {
                writeCountlyToSdcard(file.getAbsolutePath(), content, hasCP);
            }

        }
    }

    /**
     * Runs on the HandlerThread's looper, so every case below executes on the background thread.
     */
    public class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WRITE_JSON:
                    // String.valueOf turns a null obj into the text "null" rather than throwing.
                    String content = String.valueOf(msg.obj);
                    BS_Log.logI(Thread.currentThread().toString() + " write:" + content);
                    writeFile(content);
                    break;
                case MSG_EXIT_SECURITY_CENTER:
                    // Only logs the pid; nothing else happens for this message.
                    BS_Log.logII("It's my ****skip*** kill security center 4. pid = " + android.os.Process.myPid());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The holder class is initialized the first time getInstance reads its field, and JVM class
     * initialization is thread-safe, so exactly one instance is built.
     */
    public static class BS_WriteToSdcardHolder {
        private static BS_WriteToSdcard bs_writeSd = new BS_WriteToSdcard();

        private BS_WriteToSdcardHolder() {
        }
    }

}
