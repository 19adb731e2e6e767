/*
 * Static helpers that gather facts about the device: telephony and network identifiers, screen
 * size, CPU ABI, build properties, chip serials and the signing key of the system UI package. Many
 * readers catch their own failures and return "" or zeros instead of throwing. Build properties
 * are read by reflection on android.os.SystemProperties, whose get method is cached in a static
 * field. The CPU ABI is cached after its first shell read. getChipId tries three chip readers in
 * turn; these run shell commands or a binder transaction and turn the raw bytes into text.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.json.JSONObject;

public class CommonDeviceInfo {
    /**
     * Result codes of getNetworkType, which returns the same numbers as literals, so changing a
     * value here does not change what that method returns.
     */
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_UNKNOWN_MOBILE = 5;
    public static final int NETWORK_TYPE_WIFI = 1;
    /**
     * Cache for getCPUABI: null until the first call, then "x86", "armeabi-v7a" or "armeabi" for
     * the life of the process.
     */
    private static String CPUABI;
    /**
     * Reflective handle to SystemProperties.get(String), filled lazily by get(). After a failed
     * lookup it stays null, so the lookup is repeated on every later call.
     */
    private static Method sSystemPropertiesGetMethod;

    /**
     * Uppercase hex of the bytes, two digits each. For example {0x0A, -1} gives "0a" and "ff", so
     * the result is "0AFF"; an empty array gives "".
     */
    private static String byte2hex(byte[] buffer) {
        String h = "";
        for (int i = 0; i < buffer.length; i++) {
            // The mask turns a signed byte into 0..255, so -1 prints as "ff" and not as the int
            // form "ffffffff".
            String temp = Integer.toHexString(buffer[i] & 255);
            if (temp.length() == 1) {
                h = h + "0" + temp;
            } else {
                h = h + temp;
            }
        }
        return h.toUpperCase();
    }

    /**
     * Runs a command and returns its standard output as newline-terminated lines, leaving out
     * every line that contains "efuse"; standard error is not read. A non-zero exit or an
     * interrupt is only printed to stderr, and the output already read is still returned.
     */
    private static String execCommand(String cmd) throws IOException {
        Process process = Runtime.getRuntime().exec(cmd);
        InputStream inputStream = process.getInputStream();
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder output = new StringBuilder("");
        String lineStr;
        while (true) {
            lineStr = in.readLine();
            if (lineStr == null) {
                break;
            } else if (!lineStr.contains("efuse")) {
                output.append(lineStr);
                output.append('\n');
            }
        }
        // The wait comes after stdout has been read to its end, so the child is not left blocked
        // on a full output pipe while this thread waits.
        try {
            if (process.waitFor() != 0) {
                System.err.println("exit value = " + process.exitValue());
            }
        } catch (InterruptedException e) {
            System.err.println(e);
        }
        in.close();
        process.destroy();
        return output.toString();
    }

    /**
     * Calls the hidden SystemProperties.get(String) through reflection. Every failure, from class
     * lookup to invocation, yields null rather than an exception.
     */
    private static String get(String key) {
        if (sSystemPropertiesGetMethod == null) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                sSystemPropertiesGetMethod = systemProperties.getMethod("get", new Class[]{String.class});
            } catch (ClassNotFoundException e) {
                return null;
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
        Method method = sSystemPropertiesGetMethod;
        if (method != null) {
            try {
                return (String) method.invoke(null, new Object[]{key});
            } catch (IllegalArgumentException e3) {
                return null;
            } catch (IllegalAccessException e4) {
                return null;
            } catch (InvocationTargetException e5) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        String dId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return dId == null ? "" : dId;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Reads ro.product.cpu.abi once through getprop and folds it into three names. Anything
     * containing "x86", including "x86_64", gives "x86". "armeabi-v7a" or "arm64-v8a" gives
     * "armeabi-v7a". Everything else, including a failed read, gives "armeabi".
     */
    public static String getCPUABI() {
        if (CPUABI == null) {
            try {
                Process abiProcess = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                BufferedReader br = new BufferedReader(new InputStreamReader(abiProcess.getInputStream()));
                String arch = br.readLine();
                br.close();
                abiProcess.destroy();
                // Empty output makes readLine return null; the NullPointerException here lands in
                // the catch and gives "armeabi".
                if (arch.contains("x86")) {
                    CPUABI = "x86";
                } else if (arch.contains("armeabi-v7a") || arch.contains("arm64-v8a")) {
                    CPUABI = "armeabi-v7a";
                } else {
                    CPUABI = "armeabi";
                }
            } catch (Exception e) {
                CPUABI = "armeabi";
            }
        }
        return CPUABI;
    }

    /**
     * Returns {cell id, area} of the serving cell: GSM phones give cid and lac, and CDMA phones
     * give base station id and network id. Any other phone type, a null location, or any exception
     * such as a missing permission leaves {0, 0}.
     */
    public static int[] getCellInfo(Context context) {
        int[] celldata = new int[2];
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation celllocation = mTelephonyManager.getCellLocation();
            int mPhoneType = mTelephonyManager.getPhoneType();
            if (celllocation != null) {
                if (mPhoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    GsmCellLocation gsmcell = (GsmCellLocation) celllocation;
                    celldata[0] = gsmcell.getCid();
                    celldata[1] = gsmcell.getLac();
                } else if (mPhoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    CdmaCellLocation cdmacell = (CdmaCellLocation) celllocation;
                    celldata[0] = cdmacell.getBaseStationId();
                    celldata[1] = cdmacell.getNetworkId();
                }
            }
            return celldata;
        } catch (Exception e) {
            return celldata;
        }
    }

    /**
     * Tries getMTKChipId first, then getQcomChipId, then getSparChipID, moving on only when the
     * previous one gave an empty result. With asMd5 the final value, even an empty one, is passed
     * to StatisticEncryptUtils.encryptChipId.
     */
    public static String getChipId(boolean asMd5) {
        String chipid = getMTKChipId();
        if (TextUtils.isEmpty(chipid)) {
            chipid = getQcomChipId();
        }
        if (TextUtils.isEmpty(chipid)) {
            chipid = getSparChipID();
        }
        if (asMd5) {
            return StatisticEncryptUtils.encryptChipId(chipid);
        }
        return chipid;
    }

    public static double getDeviceDensity(Context context) {
        return (double) context.getResources().getDisplayMetrics().density;
    }

    /**
     * Longer side of the display in pixels, so the value does not swap when the screen rotates;
     * for 1080 x 2340 it is 2340 in either orientation.
     */
    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        if (w_screen > h_screen) {
            return w_screen;
        }
        return h_screen;
    }

    /**
     * Shorter side of the display, the counterpart of getDeviceHeight; for 1080 x 2340 it is 1080
     * in either orientation.
     */
    public static int getDeviceWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        if (w_screen > h_screen) {
            return h_screen;
        }
        return w_screen;
    }

    public static String getTallalixChannel() {
        return getProperties("ro.build.freemeos_channel_no");
    }

    public static String getTallalixCustomer() {
        return getProperties("ro.build.freemeos_customer_no");
    }

    /**
     * A non-empty model property wins; an unset or unreadable one falls back to Build.MODEL.
     */
    public static String getTallalixModel() {
        String modelMetric = getProperties("ro.build.freemeos_customer_br");
        return TextUtils.isEmpty(modelMetric) ? Build.MODEL : modelMetric;
    }

    public static String getHWChannel() {
        return getProperties("ro.build.2b2c.partner.ext_channel");
    }

    /**
     * Device id from TelephonyManager, with null or blank turned into "". Any exception, such as a
     * missing permission, returns "" without encoding. An empty id that was read without error is
     * still passed to the encoder when asMd5 is set.
     */
    public static String getImei(Context context, boolean asMd5) {
        String imei = "";
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
            if (asMd5) {
                return StatisticEncryptUtils.encryptImeiMeid(imei);
            }
            return imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Subscriber id of the default subscription, handled like getImei: "" on null, blank or any
     * exception, with the encoder applied only on the success path.
     */
    public static String getImsi(Context context, boolean asMd5) {
        String imsi = "";
        try {
            imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                imsi = "";
            }
            return asMd5 ? StatisticEncryptUtils.encryptImsi(imsi) : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * First non-loopback IPv4 address found, in the order the interfaces and their addresses are
     * listed; IPv6 addresses are skipped. Returns "" when none is found or the lookup throws.
     */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Chip id as uppercase hex of the bytes produced for "cat proc/rid". On API 28 and above it
     * first asks the binder service, and an empty answer falls through to running the command
     * itself. A non-zero exit gives ""; other failures are printed and also give "".
     */
    private static String getMTKChipId() {
        String input = "";
        InputStream is = null;
        if (Build.VERSION.SDK_INT >= 28) {
            String info = getMTKChipId28("cat proc/rid");
            if (!TextUtils.isEmpty(info)) {
                return info;
            }
        }
        String info2 = input;
        try {
            Process process = Runtime.getRuntime().exec("cat proc/rid");
            if (process.waitFor() != 0) {
                return "";
            }
            is = process.getInputStream();
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            info2 = byte2hex(buffer);
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return info2;
    }

    /**
     * Sends a command string to the "FttService" binder, found by reflection on the hidden
     * ServiceManager, and returns the reply as hex. Returns "" when the service cannot be found or
     * the transaction returns false.
     */
    private static String getMTKChipId28(String paramString1) {
        Parcel localParcel1 = null;
        Parcel localParcel2 = null;
        IBinder binder = null;
        String ret = "";
        try {
            Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
            Object objectManager = ServiceManager.newInstance();
            Method method = ServiceManager.getMethod("getService", new Class[]{String.class});
            Object[] objArr = new Object[1];
            objArr[0] = new String("FttService");
            binder = (IBinder) method.invoke(objectManager, objArr);
        } catch (Exception e) {
        }
        if (binder == null) {
            return "";
        }
        try {
            localParcel2 = Parcel.obtain();
            localParcel1 = Parcel.obtain();
            localParcel2.writeString(paramString1);
            if (binder.transact(3, localParcel2, localParcel1, 0)) {
                // The reply holds length-prefixed byte arrays until its end
                while (localParcel1.dataPosition() < localParcel1.dataSize()) {
                    int pos = localParcel1.dataPosition();
                    // Peek at the length prefix, then rewind, because readByteArray(byte[]) reads
                    // the prefix itself and needs an array of exactly that length. A negative
                    // length makes new byte[size] throw, which ends parsing with the chunks read
                    // so far.
                    int size = localParcel1.readInt();
                    localParcel1.setDataPosition(pos);
                    byte[] data = new byte[size];
                    if (size != 0) {
                        localParcel1.readByteArray(data);
                    } else {
                        // A zero-length entry holds only its length int, which is consumed here so
                        // the loop advances; it adds nothing to ret.
                        localParcel1.readInt();
                    }
                    // Chunks are hex-encoded and appended, so a reply of {0x12, 0xAB} then {0x01}
                    // gives "12AB01".
                    ret = ret + byte2hex(data);
                }
            }
        } catch (Throwable e) {
        } finally {
            // Both parcels are recycled even when parsing threw; the throwable is swallowed and
            // ret keeps what was appended before it.
            if (localParcel2 != null) {
                localParcel2.recycle();
            }
            if (localParcel1 != null) {
                localParcel1.recycle();
            }
        }
        return ret;
    }

    /**
     * Wi-Fi MAC from the current connection info, hashed with CommonMD5.getStrMd5 when asMd5 is
     * set. Any exception, such as a null connection info, returns "".
     */
    public static String getMacAddress(Context context, boolean asMd5) {
        try {
            WifiInfo wifiinfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
            if (asMd5) {
                return CommonMD5.getStrMd5(wifiinfo.getMacAddress());
            }
            return wifiinfo.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the active connection to the NETWORK_TYPE_* codes: 0 when there is none or it is not
     * connected, and 1 for type 1 (TYPE_WIFI). For type 0 (TYPE_MOBILE) a generation is chosen
     * from the subtype. Any other connection type also gives 0.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == 1) {
            return 1;
        }
        if (info.getType() == 0) {
            String typeName = info.getSubtypeName();
            // Subtypes are TelephonyManager NETWORK_TYPE_* values. 0 (unknown) gives 5. 1, 2, 4, 7
            // and 11 give 2G. 3, 5, 6, 8, 9, 10, 12, 14 and 15 give 3G. 13 (LTE) gives 4G.
            switch (info.getSubtype()) {
                case 0:
                    return 5;
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return 3;
                case 13:
                    return 4;
                // Subtypes not listed above are classed by name: "GSM" gives 2, the four named 3G
                // technologies give 3, and any other name gives 5.
                default:
                    if (typeName.equalsIgnoreCase("GSM")) {
                        return 2;
                    }
                    if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("TD_SCDMA") || typeName.equalsIgnoreCase("WCDMA") || typeName.equalsIgnoreCase("CDMA2000")) {
                        return 3;
                    }
                    return 5;
            }
        }
        return 0;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static String getOverseaTallalixCustomer() {
        return getProperties("ro.build.partner.customer_no");
    }

    public static String getOverseaTallalixModel() {
        String modelMetric = getProperties("ro.build.partner.customer_br");
        return TextUtils.isEmpty(modelMetric) ? Build.MODEL : modelMetric;
    }

    /**
     * UDID stored earlier in CommonSharedP under "key_devices_udid"; "" when nothing is stored
     * there.
     */
    public static String getOverseaUDID(Context context) {
        return CommonSharedP.get(context, "key_devices_udid", "");
    }

    /**
     * Reads a build property as text, "" when unset or unreadable. Below API 28 each call looks up
     * SystemProperties.get afresh by reflection. From 28 on it goes through
     * getReflectSystemPropertyValue, which reuses the cached Method.
     */
    public static String getProperties(String key) {
        Object prop = null;
        if (!(Build.VERSION.SDK_INT >= 28)) {
            try {
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                prop = SystemProperties.getMethod("get", new Class[]{String.class}).invoke(SystemProperties.newInstance(), new Object[]{new String(key)});
            } catch (Exception sys) {
                sys.printStackTrace();
            }
        } else {
            prop = getReflectSystemPropertyValue(key, "");
        }
        if (prop != null) {
            return prop.toString();
        }
        return "";
    }

    /**
     * Reads /sys/devices/soc0/serial_number as a decimal number and returns it as lowercase hex; a
     * non-zero exit gives "".
     */
    private static String getQcomChipId() {
        String retIp = "";
        InputStream is = null;
        try {
            Process process = Runtime.getRuntime().exec("cat /sys/devices/soc0/serial_number");
            if (process.waitFor() != 0) {
                return "";
            }
            is = process.getInputStream();
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            retIp = new String(buffer, "UTF-8").replace("\n", "");
            // For example "123456789\n" becomes "123456789" and then "75bcd15". If the text is not
            // a decimal long, the exception is printed and the decimal text is returned as is.
            retIp = Long.toHexString(Long.parseLong(retIp));
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return retIp;
    }

    /**
     * Value from get(), with defaultValue used when get returns null or "".
     */
    public static String getReflectSystemPropertyValue(String key, String defaultValue) {
        String value = defaultValue;
        try {
            String tempValue = get(key);
            if (!TextUtils.isEmpty(tempValue)) {
                value = tempValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Free bytes on the data partition, block size times available blocks, computed in long and
     * then narrowed to int; context is not used.
     */
    public static int getRomAvailableSizeInt(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return (int) (((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks()));
    }

    /**
     * Subscriber id of the SIM in the given slot. The slot is mapped to a subscription id through
     * hidden SubscriptionManager methods, then the hidden TelephonyManager.getSubscriberId(int) is
     * called. Any failure is printed and gives "".
     */
    public static String getSimIMSI(Context context, int slot, boolean asMd5) {
        String ret = null;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method m = SubscriptionManager.class.getDeclaredMethod("getSubId", new Class[]{Integer.TYPE});
            m.setAccessible(true);
            int[] subIds = (int[]) m.invoke(null, new Object[]{Integer.valueOf(slot)});
            int subId = -1;
            if (Build.VERSION.SDK_INT >= 24) {
                if (subIds != null) {
                    // Only the first id for the slot is used; an empty array throws, and the
                    // method returns "".
                    subId = subIds[0];
                } else {
                    // When the slot yields no ids, the default subscription is queried instead of
                    // the requested slot.
                    subId = SubscriptionManager.getDefaultSubscriptionId();
                }
            } else {
                // Below API 24 the hidden getDefaultSubId is looked up even when subIds is
                // non-null, so its absence alone makes the method return "".
                Method m3 = SubscriptionManager.class.getDeclaredMethod("getDefaultSubId", new Class[0]);
                m3.setAccessible(true);
                if (subIds != null) {
                    subId = subIds[0];
                } else {
                    subId = ((Integer) m3.invoke(null, new Object[0])).intValue();
                }
            }
            if (subId != -1) {
                Method m2 = manager.getClass().getDeclaredMethod("getSubscriberId", new Class[]{Integer.TYPE});
                m2.setAccessible(true);
                ret = (String) m2.invoke(manager, new Object[]{Integer.valueOf(subId)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(ret)) {
            return "";
        }
        // Unlike getImsi, the encoder runs only on a non-empty id.
        if (asMd5) {
            return StatisticEncryptUtils.encryptImsi(ret);
        }
        return ret;
    }

    /**
     * Same binder exchange as getMTKChipId28, but each byte chunk is decoded as text with the
     * platform charset instead of hex-encoded.
     */
    private static String getSp9832ChipId28(String paramString1) {
        Parcel localParcel1 = null;
        Parcel localParcel2 = null;
        IBinder binder = null;
        String ret = "";
        try {
            Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
            Object objectManager = ServiceManager.newInstance();
            Method method = ServiceManager.getMethod("getService", new Class[]{String.class});
            Object[] objArr = new Object[1];
            objArr[0] = new String("FttService");
            binder = (IBinder) method.invoke(objectManager, objArr);
        } catch (Exception e) {
        }
        if (binder == null) {
            return "";
        }
        try {
            localParcel2 = Parcel.obtain();
            localParcel1 = Parcel.obtain();
            localParcel2.writeString(paramString1);
            if (binder.transact(3, localParcel2, localParcel1, 0)) {
                // The reply holds length-prefixed byte arrays until its end
                while (localParcel1.dataPosition() < localParcel1.dataSize()) {
                    int pos = localParcel1.dataPosition();
                    int size = localParcel1.readInt();
                    localParcel1.setDataPosition(pos);
                    byte[] data = new byte[size];
                    if (size != 0) {
                        localParcel1.readByteArray(data);
                    } else {
                        localParcel1.readInt();
                    }
                    ret = ret + new String(data);
                }
            }
        } catch (Throwable e) {
        } finally {
            if (localParcel2 != null) {
                localParcel2.recycle();
            }
            if (localParcel1 != null) {
                localParcel1.recycle();
            }
        }
        return ret;
    }

    /**
     * Tries, in order, the two efuse dump files, the Serial field of /proc/cpuinfo, and the binder
     * service. Each later stage runs only if ret is still empty, and an exception in the later
     * stages returns "".
     */
    private static String getSparChipID() {
        String ret = "";
        try {
            ret = execCommand("cat sys/class/misc/sprd_efuse_otp/dump");
            if (TextUtils.isEmpty(ret)) {
                ret = execCommand("cat sys/class/misc/sprd_otp_ap_efuse/dump");
            }
            // The first two lines must exist and each hold a hex number after five leading
            // characters. Otherwise the exception is logged and ret keeps the last text assigned
            // to it, which the next block then tests.
            String efuse0Info = ret.split("\n")[0];
            String efuse1 = ret.split("\n")[1];
            String temp0 = efuse0Info.substring(5);
            String temp1 = efuse1.substring(5);
            long a0 = Long.parseLong(temp0, 16);
            long a1 = Long.parseLong(temp1, 16);
            // Bit fields of the two hex values are offset by 48 and written as six characters,
            // followed by three numeric fields padded to 2, 3 and 3 digits.
            ret = String.format("%s%s%s%s%s%s%02d%03d%03d", new Object[]{Character.valueOf((char) ((int) (48 + ((16515072 & a0) >> 18)))), Character.valueOf((char) ((int) (48 + ((258048 & a0) >> 12)))), Character.valueOf((char) ((int) (48 + ((4032 & a0) >> 6)))), Character.valueOf((char) ((int) (48 + (63 & a0)))), Character.valueOf((char) ((int) (48 + ((2113929216 & a1) >> 25)))), Character.valueOf((char) ((int) (48 + ((33030144 & a1) >> 19)))), Long.valueOf((507904 & a1) >> 14), Long.valueOf((16265 & a1) >> 7), Long.valueOf(127 & a1)});
        } catch (Exception e) {
            CommonLog.d("securityTAG", "first get chipid Exception" + e);
        }
        try {
            if (TextUtils.isEmpty(ret)) {
                ret = execCommand("cat /proc/cpuinfo");
                if (!TextUtils.isEmpty(ret)) {
                    // "Serial\t\t: " is 10 characters long, so everything after the label to the
                    // end of the output is kept, with newlines and spaces removed. Without the
                    // label, ret becomes "".
                    int index = ret.lastIndexOf("Serial\t\t: ");
                    if (index != -1) {
                        ret = ret.substring(index + 10).replace("\n", "").replace(" ", "");
                    } else {
                        ret = "";
                    }
                }
            }
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }
            return getSp9832ChipId28("cat /sys/class/misc/sprd_otp_ap_efuse/uid").replace("ap efuse uid dump:\n", "");
        } catch (Exception e2) {
            return "";
        }
    }

    /**
     * Public key of the first signature of com.android.systemui, as PublicKey.toString() renders
     * it. Once read it is cached in CommonSharedP under "system_public_key". On failure "" is
     * returned and nothing is stored, so the next call tries again.
     */
    public static String getSystemPublicKey(Context context) {
        String staticPublickey = CommonSharedP.get(context, "system_public_key", "");
        if (TextUtils.isEmpty(staticPublickey)) {
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array.
                X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(context.getPackageManager().getPackageInfo("com.android.systemui", 64).signatures[0].toByteArray()));
                staticPublickey = x509Certificate.getPublicKey().toString();
                CommonSharedP.set(context, "system_public_key", staticPublickey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return staticPublickey;
    }

    /**
     * Calls a static getUDID() on a BuildEx class looked up by name. The four reflection
     * exceptions are printed and give ""; any other exception propagates.
     */
    public static String getUDID() {
        try {
            return (String) Class.forName("com.huawei.android.os.BuildEx").getDeclaredMethod("getUDID", new Class[0]).invoke(null, new Object[0]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return "";
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
            return "";
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
            return "";
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * Splits a dotted version into up to four ints under major, minor, micro and build. Missing or
     * non-numeric parts stay 0, and parts past the fourth are ignored; for "2.5.x.7.9" the result
     * is 2, 5, 0, 7. A null version throws.
     */
    public static JSONObject getVersion(String version) {
        JSONObject version_json = new JSONObject();
        int major = 0;
        int minor = 0;
        int micro = 0;
        int build = 0;
        String[] temp = version.split("\\.");
        int i = 0;
        while (i < temp.length && i < 4) {
            try {
                switch (i) {
                    case 0:
                        major = Integer.parseInt(temp[i]);
                        break;
                    case 1:
                        minor = Integer.parseInt(temp[i]);
                        break;
                    case 2:
                        micro = Integer.parseInt(temp[i]);
                        break;
                    case 3:
                        build = Integer.parseInt(temp[i]);
                        break;
                }
            } catch (Exception e) {
            }
            i++;
        }
        try {
            version_json.put("major", major);
            version_json.put("minor", minor);
            version_json.put("micro", micro);
            version_json.put("build", build);
        } catch (Exception e2) {
        }
        return version_json;
    }

    /** The device serial, "" when it cannot be read; with asMd5 its MD5. */
    public static String getDeviceSN(Context context, boolean asMd5) {
        String sn = "";
        try {
            sn = Build.getSerial();
        } catch (Exception e) {
            sn = "";
        }
        // Build.UNKNOWN counts as a missing serial, and an empty serial is returned without
        // hashing.
        if (sn == null || Build.UNKNOWN.equals(sn)) {
            sn = "";
        }
        return asMd5 && !sn.isEmpty() ? CommonMD5.getStrMd5(sn) : sn;
    }

    /** The firmware id of this device: MD5 of its ids and firmware channel. */
    public static String getFid(Context context, String imei, String sn, String rofchno, String rofcusbr) {
        // Fields are joined with underscores before hashing: "A", "", "C", "D" gives "A__C_D". A
        // null argument appears as "null", and context is not used.
        return CommonMD5.getStrMd5(imei + "_" + sn + "_" + rofchno + "_" + rofcusbr);
    }
}
