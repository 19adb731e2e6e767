/*
 * Collects device and app facts as simple values: a call-log flag, a system setting,
 * user-installed packages as JSON, a usages provider URI, kernel and proc values read through
 * shell commands, memory totals, a license check, and a map of channel strings for listed
 * packages. The methods are static and share no state, so they can be called in any order.
 * getChannelMap reads each package's channel from its manifest metadata, string resources or APK
 * entries, and hands the raw text of three specific packages to findCustomId, parseConstantChannel
 * or parseChannelXml. Most failures are caught and turned into empty or sentinel strings instead
 * of being thrown.
 */
package app.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SystemInfo2 {

    /**
     * Returns 1 as soon as one call-log row has a number of at least 7 characters and a duration
     * of at least 10, otherwise 0. For example, a row with number "5551234" and duration 10 gives
     * 1, while duration 9 or number "12345" does not. A null or empty cursor, or any exception
     * such as a missing call-log permission, also yields 0.
     */
    public static int hasLongCallRecord(Context context) {
        String[] projection = new String[] { CallLog.Calls.NUMBER, CallLog.Calls.DURATION };
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(CallLog.Calls.CONTENT_URI, projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each row is reached with moveToPosition, so the moveToFirst above has no effect
                // on which rows are checked.
                for (int counter = 0; counter < cursor.getCount(); counter++) {
                    cursor.moveToPosition(counter);
                    long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                    String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                    if (number != null && number.length() >= 7 && duration >= 10) {
                        return 1;
                    }
                }
                // All rows were checked and none matched.
                return 0;
            }
        } catch (Exception ex) {
            // SecurityException or others
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Reads a custom key from Settings.System and returns "" for a null context or for a missing
     * or empty value, so callers never get null.
     */
    public static String getLockscreenComponent(Context mContext){
        if (mContext == null) return "";
        String component = Settings.System.getString(mContext.getContentResolver(), "tallalix_lockscreen_component");
        return (!TextUtils.isEmpty(component)) ? component : "";
    }

    
    /**
     * Builds a JSON array of objects of the form {"packageName": ...} for every installed package
     * whose application flags lack FLAG_SYSTEM. If an exception stops the loop, the entries added
     * so far are still returned.
     */
    public static String getUserPackagesJson(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        JSONArray jsonarray = new JSONArray();
        try {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    JSONObject infoObj = new JSONObject();
                    infoObj.put("packageName", p.packageName);
                    jsonarray.put(infoObj);
                }
            }
        } catch (Exception e) {
        }
    
        return jsonarray.toString();
    }
    
    
    /**
     * Picks the provider authority in a fixed order: the first package if any version of it is
     * installed, then the second if its version code is at least 40034, and otherwise the third
     * authority as the fallback. The flag only changes the last path segment, "newUsages" or
     * "usages".
     */
    public static Uri getUsagesUri(Context context, boolean newUsage) {
        String action = newUsage ? "newUsages" : "usages";
        if (CommonPackage.getVersionCode(context, "com.DDU.launcher") > 0) {
            return Uri.parse("content://com.DDU.launcher.provider.usages/" + action);
        } else if (CommonPackage.getVersionCode(context, "com.tallalix.freemelite.odm") >= 40034) {
            return Uri.parse("content://com.tallalix.freemelite.odm.provider.usages/" + action);
        } else {
            return Uri.parse("content://com.tallalix.freemelite.provider.usages/" + action);
        }
    }


    /**
     * Runs cat on a sysfs file and returns its output exactly as read, with no trimming. It
     * returns "" on a non-zero exit code or on any exception.
     */
    public static String readAmId() {
        String ret = "";
        InputStream inputStream = null;
        String command = "cat /sys/kernel/arealao/am_id";
        try {
            Process process = Runtime.getRuntime().exec(command);
            // Waits for the process to exit before reading, so the whole output is already
            // buffered when available() sizes the array.
            int retCode = process.waitFor();
            if (retCode != 0) {
                return "";
            }
            inputStream = process.getInputStream();

            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            ret = new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Returns the first whole line that contains "CustomID=", not only the value after it. For
     * example, "a=1\nCustomID=7\n" returns "CustomID=7". It returns "" when no line matches.
     */
    public static String findCustomId(String data) {
        BufferedReader br = null;
        String iStr = "CustomID=";
        try {
            br = new BufferedReader(new StringReader(data));
            String temp = null;
            while ((temp = br.readLine()) != null) {
                if (temp.contains(iStr)) {
                    return temp;
                }
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 获取Map<预装应用包名, 渠道信息>
     */
    public static HashMap getChannelMap(Context context, PackageManager pm) {
        // Result map from package name to its cleaned channel string; packages that resolve to
        // "missAPK" or to an empty string are never added.
        HashMap channelMap = new HashMap();
        // A non-empty stored config replaces the built-in default list entirely, so the two lists
        // are never merged.
        String json = CommonSharedP.get(context, "common_config_preinstalled_channel", "");
        if (TextUtils.isEmpty(json))
            json = "[{\"package\":\"com.zhuoyi.market\",\"channelPath\":\"assets/td\"},{\"package\":\"com.baidu.searchbox\",\"channelPath\":\"res/raw/tnconfig.ini\"},{\"package\":\"com.ume.browser\",\"channelPath\":\"META-INF:cztchannel\"},{\"package\":\"com.autonavi.minimap\",\"channelPath\":\"assets/amap_configer.data\"},{\"package\":\"com.sohu.newsclient\",\"channelPath\":\"assets/channel.txt\"},{\"package\":\"com.tencent.reading\",\"channelPath\":\"assets/channel.ini\"},{\"package\":\"com.andreader.prein\",\"channelPath\":\"file:assets/channel/cid_\"},{\"package\":\"cmccwm.mobilemusic\",\"channelPath\":\"assets/mobilemusic_config.xml\"},{\"package\":\"cn.etouch.ecalendar\",\"channelPath\":\"META-INF:zhwnlchannel\"},{\"package\":\"com.mas.wawagame.cclord2.cooee\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.sankuai.meituan\",\"channelPath\":\"META-INF/mtconfig.ini\"},{\"package\":\"com.dianping.v1\",\"channelPath\":\"assets/source.txt\"},{\"package\":\"com.iflytek.inputmethod\",\"channelPath\":\"unknown\"},{\"package\":\"com.ss.android.article.news\",\"channelPath\":\"assets/ss.properties\"},{\"package\":\"com.tianqi2345\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"cn.kuwo.player\",\"channelPath\":\"assets/channel_info\"},{\"package\":\"com.tencent.qqlive\",\"channelPath\":\"assets/channel.ini\"},{\"package\":\"com.sina.weibo\",\"channelPath\":\"assets/cfg.json\"},{\"package\":\"com.sogou.toptennews\",\"channelPath\":\"metaData:INSTALL_SOURCE\"},{\"package\":\"com.tencent.news\",\"channelPath\":\"assets/channel\"},{\"package\":\"com.browser_llqhz\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.tencent.qqpimsecure\",\"channelPath\":\"assets/channel.ini\"},{\"package\":\"com.tencent.wifimanager\",\"channelPath\":\"assets/channel.ini\"},{\"package\":\"com.chaozh.iReadertyd\",\"channelPath\":\"metaData:ADROI_SDK_CHANNEL_ID\"},{\"package\":\"com.chaozh.iReaderFree\",\"channelPath\":\"metaData:ADROI_SDK_CHANNEL_ID\"},{\"package\":\"com.dc.geek\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.storm.smart\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.sohu.inputmethod.sogou\",\"channelPath\":\"META-INF:channel_android_\"},{\"package\":\"com.icoolme.android.weather\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.baidu.haokan\",\"channelPath\":\"res/raw/tnconfig.ini\"},{\"package\":\"com.shuqi.controller\",\"channelPath\":\"assets/config/config.ini\"},{\"package\":\"com.qiyi.video\",\"channelPath\":\"unknown\"},{\"package\":\"com.jingdong.app.mall\",\"channelPath\":\"unknown\"},{\"package\":\"com.UCMobile\",\"channelPath\":\"unknown\"},{\"package\":\"com.youku.phone\",\"channelPath\":\"unknown\"},{\"package\":\"com.zyqpdt.zyqpdt.zy\",\"channelPath\":\"unknown\"},{\"package\":\"tv.yixia.bobo\",\"channelPath\":\"unknown\"},{\"package\":\"com.tencent.android.qqdownloader\",\"channelPath\":\"assets/channel.ini\"},{\"package\":\"com.youliao.topic\",\"channelPath\":\"metaData:TOP_CHANNEL\"},{\"package\":\"com.huafengcy.starcalendar\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.zhy.qianyan\",\"channelPath\":\"assets/ChannelConfig.json\"},{\"package\":\"com.kugou.fanxing\",\"channelPath\":\"assets/fxconfig.properties\"},{\"package\":\"com.cmcc.cmvideo\",\"channelPath\":\"META-INF:channel_\"},{\"package\":\"com.browser2345\",\"channelPath\":\"unknown\"},{\"package\":\"com.iyd.reader.ReadingJoy\",\"channelPath\":\"unknown\"},{\"package\":\"com.xunmeng.pinduoduo\",\"channelPath\":\"META-INF:channel_\"},{\"package\":\"com.youliao.browser\",\"channelPath\":\"assets/channel.txt\"},{\"package\":\"com.taobao.taobao\",\"channelPath\":\"string:ttid\"},{\"package\":\"com.ss.android.ugc.aweme\",\"channelPath\":\"unknown\"},{\"package\":\"com.droi.reader\",\"channelPath\":\"metaData:UMENG_CHANNEL\"},{\"package\":\"com.baidu.input\",\"channelPath\":\"assets/channel\"},{\"package\":\"com.huawei.hwid\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.appmarket\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.fastapp\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.gamebox\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.music\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.hwread.al\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.welinknow\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.educenter\",\"channelPath\":\"unknown\"},{\"package\":\"com.ximalaya.ting.lite\",\"channelPath\":\"unknown\"},{\"package\":\"com.zuimei.gamecenter\",\"channelPath\":\"unknown\"},{\"package\":\"com.feimi.browser\",\"channelPath\":\"assets/channel.txt\"},{\"package\":\"com.freeme.searchbox\",\"channelPath\":\"unknown\"},{\"package\":\"com.freeme.zmcalendar\",\"channelPath\":\"unknown\"},{\"package\":\"com.ifeeme.care\",\"channelPath\":\"assets/channel.txt\"},{\"package\":\"com.droi.discount\",\"channelPath\":\"unknown\"},{\"package\":\"com.droi.ringtone\",\"channelPath\":\"unknown\"},{\"package\":\"com.rlxs.android.reader\",\"channelPath\":\"unknown\"},{\"package\":\"com.droi.hotshopping\",\"channelPath\":\"unknown\"},{\"package\":\"com.huawei.himovie\",\"channelPath\":\"unknown\"},{\"package\":\"com.qujie.video\",\"channelPath\":\"unknown\"},{\"package\":\"com.qujie.video.small\",\"channelPath\":\"unknown\"}]";
        HashMap orgHashMap = new HashMap();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                    JSONObject jb = jsonArray.getJSONObject(i);
                    // If a package name appears more than once, the later entry wins. A JSON error
                    // partway through keeps the entries parsed before it.
                    orgHashMap.put(jb.getString("package"), jb.getString("channelPath"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        for (Object o : orgHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String pkg = (String) entry.getKey();
            String path = (String) entry.getValue();
            CommonLog.d("security_statistics", " getOrgHashMap pkg = " + pkg + ",path=" + path);
            String channelName = "unknown";
            // The branches test prefixes with contains, in this order, so the first branch whose
            // marker appears anywhere in the path is the one taken.
            if (path.contains("metaData:")) {
                String metaDataName = path.replace("metaData:", "");
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                    // Bundle.getString returns null when the value is not a string, so an integer
                    // value is read next; a missing key then gives "0". A missing package, or a
                    // null metaData bundle, raises an exception and sets "missAPK".
                    channelName = info.metaData.getString(metaDataName);
                    if(null == channelName){
                        channelName = info.metaData.getInt(metaDataName)+"";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    channelName = "missAPK";
                }

            } else if (path.contains("string:")) {
                String resName = path.replace("string:", "");
                try {
                    // A context of the target package is needed so that its own resources can be
                    // looked up by name.
                    Context targetApk = context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY);
                    // getIdentifier returns 0 when the name is absent, and getString(0) then
                    // throws Resources.NotFoundException. That case leaves the channel as
                    // "unknown".
                    channelName = targetApk.getString(targetApk.getResources().getIdentifier(resName, "string", pkg));
                } catch (PackageManager.NameNotFoundException e) {
                    channelName = "missAPK";
                } catch (Resources.NotFoundException e) {
                    // resource missing: channel stays unknown
                }
            } else if (path.contains("file:")) {
                ZipInputStream zipin = null;
                // For "file:" paths, the channel is the rest of the first entry name that contains
                // the given prefix. For example, prefix "assets/x/id_" and entry "assets/x/id_42"
                // give "42".
                String channelPath = path.replace("file:", "");
                try {
                    PackageInfo info = pm.getPackageInfo(pkg, 0);
                    String apkPath = info.applicationInfo.publicSourceDir;
                    FileInputStream inputStream = new FileInputStream(apkPath);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    zipin = new ZipInputStream(bufferedInputStream);
                    // The APK is scanned as a stream from the start, and the loop stops at the
                    // first match or at the end of the entries. With no match, the channel stays
                    // "unknown".
                    while (true) {
                        ZipEntry ze = zipin.getNextEntry();
                        if (ze == null) break;
                        if (ze.isDirectory()) {
                        } else {
                            String path2 = ze.getName();
                            if (path2.contains(channelPath)) {
                                channelName = path2.replace(channelPath, "");
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a package that is not installed, is treated as
                    // "missAPK".
                    channelName = "missAPK";
                } finally {
                    if (zipin != null)
                        try {
                            zipin.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            } else if (path.contains("META-INF:")) {
                // The channel is encoded in the name of a META-INF entry that starts with the
                // given prefix. Only the first matching entry found in the enumeration is used.
                String channelPath = "META-INF/" + path.replace("META-INF:", "");
                ZipFile zipFile = null;
                try {
                    PackageInfo info = pm.getPackageInfo(pkg, 0);
                    String apkPath = info.applicationInfo.publicSourceDir;
                    zipFile = new ZipFile(apkPath);
                    String name = "";
                    Enumeration<?> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry2 = (ZipEntry) entries.nextElement();
                        String entryName = entry2.getName();
                        if (entryName.startsWith(channelPath)) {
                            name = entryName;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(name)) {
                        // The channel is everything after the first underscore of the whole entry
                        // name. For example, "META-INF/ch_ab_1" splits into strs[0] =
                        // "META-INF/ch", so the substring yields "ab_1".
                        String[] strs = name.split("_");
                        if (strs != null && strs.length >= 2) {
                            channelName = name.substring(strs[0].length() + 1);
                        } else {
                            // A matching name with no underscore becomes "", which the check after
                            // the branches turns into "missAPK".
                            channelName = "";
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    channelName = "";
                } finally {
                    if (zipFile != null)
                        try {
                            zipFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }

            } else if (path.contains("unknown")) {
                if (TextUtils.isEmpty(pkg)) {
                    channelName = "missAPK";
                } else {
                    try {
                        pm.getApplicationInfo(pkg,
                                PackageManager.GET_UNINSTALLED_PACKAGES);
                    } catch (Exception e) {
                        channelName = "missAPK";
                    }
                }
            } else {
                // For a plain path, the whole text of that entry inside the APK becomes the
                // channel. The package lookup runs outside the inner try, so a package that is not
                // installed gives "missAPK".
                BufferedReader bufReader = null;
                ZipFile zipFile = null;
                try {
                    PackageInfo info = pm.getPackageInfo(pkg, 0);
                    String apkPath = info.applicationInfo.publicSourceDir;
                    char[] buf = new char[1024];
                    StringBuilder sb = new StringBuilder();
                    // If the entry cannot be opened, bufReader stays null and the channel stays
                    // "unknown" instead of "missAPK".
                    try {
                        zipFile = new ZipFile(apkPath);
                        ZipEntry entry2 = zipFile.getEntry(path);
                        bufReader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry2)));
                    } catch (Exception e) {
                        // entry not readable: channel stays unknown
                    }
                    if (bufReader != null) {
                        int len;
                        while ((len = bufReader.read(buf)) != -1) {
                            sb.append(buf, 0, len);
                        }
                        channelName = sb.toString();
                        // Three specific packages store the channel inside structured text, so the
                        // raw content is reduced by the matching helper. Each helper returns "" on
                        // no match, and that "" later becomes "missAPK".
                        if ("cmccwm.migumusicqihu".equals(pkg)) {
                            channelName = parseConstantChannel(channelName);
                        } else if ("cmccwm.mobilemusic".equals(pkg)) {
                            channelName = parseChannelXml(channelName);
                        } else if ("com.autonavi.minimap".equals(pkg)) {
                            channelName = findCustomId(channelName);
                        }
                    }

                } catch (Exception e) {
                    channelName = "missAPK";
                    e.printStackTrace();
                } finally {
                    if (bufReader != null)
                        try {
                            bufReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    if (zipFile != null)
                        try {
                            zipFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }

            // Empty results from any branch are normalized to "missAPK", so they are dropped from
            // the map along with missing packages.
            if (TextUtils.isEmpty(channelName)) {
                channelName = "missAPK";
            }
            if (!"missAPK".equals(channelName)) {
                // Line breaks are stripped because file-based channels often end with a newline.
                // For example, "abc\r\n" is stored as "abc".
                channelMap.put(pkg, channelName.replace("\n", "").replace("\r", ""));
            }
        }
        return channelMap;
    }


    /**
     * 通过cat /proc/am_id获取内存大小
     */
    public static String getMemoryMb() {
        // Runs cat on a proc entry and treats its output as a size in kilobytes, returning it as
        // whole megabytes. For example, output "2097152\n" is trimmed, divided by 1024 and
        // returned as "2048MB". It returns "" on a non-zero exit code or on output that is not a
        // number.
        String ret = "";
        String mem = "";
        InputStream inputStream = null;
        String command = "cat /proc/am_id";
        try {
            Process process = Runtime.getRuntime().exec(command);
            int retCode = process.waitFor();
            if (retCode != 0) {
                return ret;
            }
            inputStream = process.getInputStream();

            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            ret = new String(buf);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Integer division drops the remainder, so 2097663 KB also gives "2048MB".
            mem = Integer.parseInt(ret.trim()) / 1024 + "MB";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mem;
    }

    /**
     * Parses only the first line of /proc/meminfo, expected in the form "MemTotal:   4194304 kB".
     * Splitting on whitespace puts the kilobyte count at index 1, and dividing by 1024.0f gives
     * "4096.0MB". An IOException leaves the total at 0 and returns "0.0MB".
     */
    public static String getMemInfoMb() {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            firstLine = localBufferedReader.readLine();
            arrayOfString = firstLine.split("\\s+");
            initial_memory = Integer.valueOf(arrayOfString[1]).intValue();// 获得系统总内存，单位是KB
            localBufferedReader.close();

        } catch (IOException e) {
        }
        return (initial_memory / 1024.0f) + "MB";
    }

    /**
     * Uses reflection to get the "LicenseService" binder from android.os.ServiceManager, wraps it
     * with ILicenseService$Stub.asInterface, and calls its no-argument verify method. The result
     * is returned through toString. Any reflection or invocation failure is logged, and the
     * literal string "null" is returned, as it also is for a null result.
     */
    public static String getLicenseVerify() {
        Class c_sm;
        Class c_stub;
        Object o, service, stub;
        Object result = null;
        try {
            c_sm = Class.forName("android.os.ServiceManager");
            o = c_sm.newInstance();
            Method method = c_sm.getMethod("getService", new Class[]{String.class});
            service = method.invoke(o, new Object[]{new String("LicenseService")});
            c_stub = Class.forName("android.app.ILicenseService$Stub");
            Method as_intf = c_stub.getMethod("asInterface", new Class[]{IBinder.class});
            stub = as_intf.invoke(c_stub, service);
            method = stub.getClass().getMethod("verify");
            result = method.invoke(stub);
        } catch (Exception e) {

        	CommonLog.d("security_statistics","  java getVerify e" + e.toString());
            e.printStackTrace();
        }

        return result != null ? result.toString() : "null";
    }

    /**
     * Looks only at the direct children of the root element and returns the text of the last one
     * named constant_channel_value. It returns "" when there is none or when parsing fails.
     */
    public static String parseConstantChannel(String xml) {
        String channel = "";
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Turning off entity-reference expansion keeps entity references as nodes instead of
        // replacing them with their content while the APK's text is parsed.
        dbf.setExpandEntityReferences(false);
        try {
            // 获取xml数据并解析
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(new ByteArrayInputStream(xml.getBytes()));
            // 获取节点集合
            Element root = document.getDocumentElement();
            NodeList children = root.getChildNodes();
            if (children != null) {
                String cStr = "";
                for (int i = 0; i < children.getLength(); i++) {
                    Node node = children.item(i);
                    if ("constant_channel_value".equals(node.getNodeName())) {
                        cStr = "" + node.getTextContent();
                    }
                }
                channel = cStr;
            }
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * Searches every item element below the root by its name attribute and joins the channel_value
     * and sub_channel_value texts with an underscore. For example, texts "A" and "B" give "A_B",
     * and a missing sub value gives "A_". It returns "" on a parse error.
     */
    public static String parseChannelXml(String xml) {
        String channel = "";
        String subChannel = "";
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setExpandEntityReferences(false);
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            // 获取xml数据并解析
            Document document = db.parse(new ByteArrayInputStream(xml.getBytes()));
            Element root = document.getDocumentElement();
            NodeList children = root.getElementsByTagName("item");
            if (children != null) {
                for (int i = 0; i < children.getLength(); i++) {
                    // The cast holds because getElementsByTagName returns only element nodes.
                    Element node = (Element) children.item(i);
                    String name = node.getAttribute("name");
                    if (name.equals("channel_value")) {
                        channel = node.getTextContent();
                    }
                    if (name.equals("sub_channel_value")) {
                        subChannel = node.getTextContent();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        // If both values are absent the result is "_", which is not empty and so is kept by
        // getChannelMap.
        return channel + "_" + subChannel;
    }
}
