package com.tallalix.sc.common.buried.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tallalix.sc.common.logs.BS_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.CommonDeviceInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * The instance lives in a nested holder class, so it is created once, on the first getInstance
 * call, with no explicit locking.
 */
public class BS_CPUtils {
    private BS_CPUtils() {
    }

	public static class BS_CPUtilsHolder{
		private static BS_CPUtils bs_CPUtils = new BS_CPUtils();

		private BS_CPUtilsHolder() {
		}
	}
	public static BS_CPUtils getInstance(){
		return BS_CPUtilsHolder.bs_CPUtils;
	}

    // 获取RAM总空间大小
	@SuppressLint("NewApi")
	public String getRAM(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(memoryInfo);
		// availMem is only logged. The caller gets the total only, with its unit appended, for
		// example "4GB".
		String[] avaliableMemory = fileSize(memoryInfo.availMem);
		String[] toatlMemory = fileSize(memoryInfo.totalMem);
		BS_Log.logI("showRAMInfo->" + "available=" + avaliableMemory[0]
				+ "availableBlocks = " + avaliableMemory[1] + ",tot="
				+ toatlMemory[0] + toatlMemory[1]);
		return toatlMemory[0] + toatlMemory[1];
	}

	// 获取ROM总空间大小
	public String getROM() {
		// This returns null, not an empty string, when external storage is not mounted.
		String path = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdCardDir.getPath());
			// Block size and count are widened to long before multiplying, so the byte total does
			// not overflow int.
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();
			String[] total = fileSize(blockSize * blockCount);
			String[] available = fileSize(availCount * blockSize);
			BS_Log.logI("available=" + available[0] + "availableBlocks = "
					+ available[1] + "," + "tot=" + total[0] + total[1]);
			path = total[0] + total[1];
		}
		return path;
	}

	/**
	 * Divides by 1024 per step, truncating at the KB and MB steps. Only the GB step rounds half
	 * up: 1536 MB leaves remainder 512 and gives "2" "GB", while 1535 MB gives "1". Below 1024
	 * bytes the unit is "".
	 */
	private String[] fileSize(long size) {
		String uint = "";
		long tempSize = size;
		if (tempSize >= 1024) {
			uint = "KB";
			tempSize /= 1024;
			if (tempSize >= 1024) {
				uint = "MB";
				tempSize /= 1024;
				BS_Log.logI("size =" + tempSize + "" + uint);
				if (tempSize >= 1024) {
					uint = "GB";
					// 余数超过半个单位时向上取整
					int percent = (int) (tempSize % 1024);
					if (percent >= 512) {
						tempSize = tempSize / 1024 + 1;
					} else {
						tempSize /= 1024;
					}
					BS_Log.logI("size =" + tempSize + "" + uint
							+ "\t percent=" + percent);
				}
			}
		}
		BS_Log.logI("size ==" + tempSize);
		DecimalFormat df = new DecimalFormat();
		// Only the GB branch can exceed 1023, so only there do separators show, for example 2048
		// gives "2,048".
		df.setGroupingSize(3);
		return new String[] { df.format(tempSize), uint };
	}

	public String getLCD(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);// 得到屏幕的信息
		StringBuffer buffer = new StringBuffer();
		// This is the current display size, so the width and height can swap with orientation.
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		return buffer.append(width + "").append("x").append(height).toString();
	}

	/**
	 * 获取手机操作系统版本
	 * 
	 * @return　手机操作系统版本号
	 */
	public String getAND() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return 手机型号
	 */
	public String getMD() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取硬件厂商
	 * 
	 * @return 硬件厂商
	 */
	public String getMF() {
		return getInfo("ro.product.brand");
	}

	/**
	 * 获取硬件平台
	 * 
	 * @return 硬件平台
	 */
	public String getPT() {
		String str = getInfo("ro.hardware");
		return str;
	}

	public String getCurrentNetType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// With no active network, the literal text "null" is returned, not a null reference.
		if (info == null) {
			return "null";
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			int type = info.getSubtype();
			// Mobile subtypes not listed here, and any connection type other than Wi-Fi or mobile,
			// fall through to "".
			if (type == 4 || type == 1 || type == 2) {
				return "2g";
			} else if (type == 3 || type == 8 || type == 6 || type == 5
					|| type == 12) {
				return "3g";
			} else if (type == 13) {
				return "4g";
			}
		}
		return "";
	}

	/**
	 * 返回设备MAC，IMEI，IMSI
	 * 
	 * @param context
	 * @return
	 */
	public HashMap<String, String> getMacIMEI(Context context) {
		// The identifiers are stored exactly as returned. HashMap accepts null values.
		HashMap<String, String> map = new HashMap<String, String>();
		// 获得MAC
		String mac = CommonDeviceInfo.getMacAddress(context, true);
		// 获得Imei
		String imei = CommonDeviceInfo.getImei(context, true);
		// 获得Imsi
		String imsi = CommonDeviceInfo.getImsi(context, true);
		map.put("mac", mac);
		map.put("imei", imei);
		map.put("imsi", imsi);
		return map;
	}

	/**
	 * 获得UUID作为设备标识符
	 * 
	 * @param context
	 * @return
	 */
	public String getDeviceUUID(Context context) {
		return C_C_Util.getDeviceUUID(context);
	}

	public String getLBS(Context context) {
		StringBuffer sb = new StringBuffer();
		int mcc = 0;// 移动国家代码（中国的为460）
		int mnc = 0;// 移动网络号码（中国移动为00，中国联通为01）
		int lac = 0;// 位置区域码
		int cid = 0;// 基站编号
		TelephonyManager mTelManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 运营商信息
		String operator = mTelManager.getNetworkOperator();
		BS_Log.logI("getLBS->operator:" + operator);
		// The first three characters are taken as the MCC and the rest as the MNC. A short or
		// non-numeric string throws, and both values reset to 0.
		if (!TextUtils.isEmpty(operator)) {
			try {
				BS_Log.logI(" operator =" + operator + "\t mcc = "
						+ operator.substring(0, 3) + "\t mnc = "
						+ operator.substring(3));
				mcc = Integer.parseInt(operator.substring(0, 3));
				mnc = Integer.parseInt(operator.substring(3));
			} catch (Exception e) {
				BS_Log.logE("getLBS->err:" + e.toString());
				mnc = 0;
				mcc = 0;
			}
		}
		sb.append(mcc + ":");
		sb.append(mnc + ":");

		// A null location or any other subclass leaves lac and cid at 0. The result always has
		// four colon-separated ints.
		CellLocation cellLocation = mTelManager.getCellLocation();
		if (cellLocation != null) {
			try {

				if (cellLocation instanceof GsmCellLocation) {
					lac = ((GsmCellLocation) cellLocation).getLac();
					cid = ((GsmCellLocation) cellLocation).getCid();
				} else if (cellLocation instanceof CdmaCellLocation) {
					lac = ((CdmaCellLocation) cellLocation).getNetworkId();
					cid = ((CdmaCellLocation) cellLocation).getBaseStationId();
				}
			} catch (Exception e) {
				BS_Log.logE("getLBS->err:" + e.toString());
			}
		}
		sb.append(lac + ":");
		sb.append(cid);

		BS_Log.logI(" MCC = " + mcc + "\t MNC = " + mnc + "\t LAC = " + lac
				+ "\t CID = " + cid + "\tsb=" + sb.toString());

		return sb.toString();

	}

	private String getInfo(String key) {
		Object ro = null;
		try {
			// SystemProperties is reached by reflection. Any failure is only printed, and the
			// method then returns "".
			Class<?> c = Class.forName("android.os.SystemProperties");
			Object localO = c.newInstance();

			Method get = c.getMethod("get", new Class[] { String.class });
			ro = get.invoke(localO, new Object[] { new String(key) });
		} catch (Exception e) {
			e.printStackTrace();
		}
		BS_Log.logE("getInfo->android.os.SystemProperties:" + ro);
		if (ro != null) {
			return ro.toString();
		} else {
			return "";
		}
	}
}
