/*
 * Classifies the device's current network connection for the updater. Instance methods query the
 * ConnectivityManager taken in the constructor, and getNetType maps the active network to this
 * class's TYPE_* codes. Every is* method and getNetTypeString call getNetType again, so results
 * are never cached between calls. The static methods need no instance: one checks a connectivity
 * broadcast against the active network, and the other reads the Wi-Fi MAC address and keeps it in
 * the shared static sWifiMac.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public final class NetworkHelper {
	private static final String TAG = "NetworkHelper";
	/**
	 * These codes belong to this class and are not ConnectivityManager types. NETWORK_DISABLE (0)
	 * is also the result when there is no usable network or the query fails.
	 */
	public static final int NETWORK_DISABLE = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;
	public static final int TYPE_CHN_UNICOM_WAP = 3;
	public static final int TYPE_WIMAX = 4;
	public static final int TYPE_UNKNOWN = 5;
	private static final String CHN_UNICOM_3GWAP = "3gwap";
	private static final String CHN_UNICOM_WAP = "uniwap";
	public static final String DEFAULT_WIFI_MAC = "TYDTECHDEFAULTWIFIMAC";
	private ConnectivityManager mConnectManager;
	private Context mContext;
	/**
	 * Holds DEFAULT_WIFI_MAC as a sentinel until a MAC has been read. getLocalMacAddress retries
	 * the lookup for as long as it still holds that value.
	 */
	public static String sWifiMac = DEFAULT_WIFI_MAC;

	/**
	 * Returns the active network's ConnectivityManager type only when three things hold: the
	 * broadcast's EXTRA_NETWORK_INFO network is CONNECTED, the active network is available and
	 * connected, and both have the same type. For example, a CONNECTED Wi-Fi broadcast while Wi-Fi
	 * is active gives TYPE_WIFI, but the same broadcast while mobile is active gives -1. Any
	 * exception, such as an intent without extras, is printed and also yields -1.
	 */
	public static int getAvailableNetworkType(Context context, Intent intent) {

		try {
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			boolean networkLostFlag = false;
			boolean activeNetworkFlag = false;

			NetworkInfo lostNetwork = (NetworkInfo) intent.getExtras().get(
					ConnectivityManager.EXTRA_NETWORK_INFO);
			networkLostFlag = (lostNetwork.getState() == NetworkInfo.State.CONNECTED);
			NetworkInfo avaNetwork = connectMgr.getActiveNetworkInfo();
			activeNetworkFlag = ((avaNetwork != null)
					&& avaNetwork.isAvailable() && avaNetwork.isConnected());

			boolean priorityFlag = (activeNetworkFlag && networkLostFlag
					&& (lostNetwork.getType() == avaNetwork.getType()));

			if (priorityFlag) {
				return avaNetwork.getType();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return -1;
	}

	public static String getLocalMacAddress(Context context) {
		// Once a real MAC is cached, later calls return it without touching WifiManager.
		if (!sWifiMac.equals(DEFAULT_WIFI_MAC)) {
			return sWifiMac;
		}

		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo.getMacAddress() != null) {
				sWifiMac = wifiInfo.getMacAddress();

			}
		} catch (Exception e) {
		}
		// An empty MAC is put back to the sentinel so that the next call tries again.
		if(TextUtils.isEmpty(sWifiMac)) {
			sWifiMac = DEFAULT_WIFI_MAC;
		}
		return sWifiMac;
	}

	public NetworkHelper(Context context) {
		mContext = context;
		mConnectManager = (ConnectivityManager) context
				.getSystemService("connectivity");
	}

	public int getNetType() {
		try {

			NetworkInfo localNetworkInfo = mConnectManager
					.getActiveNetworkInfo();

			// A null or unavailable active network falls through to NETWORK_DISABLE, as does any
			// exception from the manager.
			if (localNetworkInfo != null && localNetworkInfo.isAvailable()) {

				int i = localNetworkInfo.getType();
				switch (i) {
				case ConnectivityManager.TYPE_WIFI:
					return TYPE_WIFI;

				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
				case ConnectivityManager.TYPE_MOBILE_MMS:
				case ConnectivityManager.TYPE_MOBILE_SUPL:
					// Each mobile subtype compares getExtraInfo with CHN_UNICOM_3GWAP and
					// CHN_UNICOM_WAP. A match reports TYPE_CHN_UNICOM_WAP instead of TYPE_MOBILE.
					String extro = localNetworkInfo.getExtraInfo();

					if (CHN_UNICOM_3GWAP.equals(extro)
							|| CHN_UNICOM_WAP.equals(extro)) {
						return TYPE_CHN_UNICOM_WAP;
					}

					return TYPE_MOBILE;

				case ConnectivityManager.TYPE_WIMAX:
					return TYPE_WIMAX;

				}
				return TYPE_UNKNOWN;
			}

		} catch (Exception e) {
		}

		return NETWORK_DISABLE;
	}

	/**
	 * TYPE_CHN_UNICOM_WAP is reported as "mobile" here, while isMobileActive is true only for
	 * TYPE_MOBILE.
	 */
	public String getNetTypeString() {
		switch (getNetType()) {
		case TYPE_CHN_UNICOM_WAP:
		case TYPE_MOBILE:
			return "mobile";
		case TYPE_WIFI:
			return "wifi";
		case TYPE_WIMAX:
			return "wimax";
		case NETWORK_DISABLE:
			return "none";
		case TYPE_UNKNOWN:
		default:
			return "unknown";
		}
	}

	public boolean isChinaUnicomWap() {
		return TYPE_CHN_UNICOM_WAP == getNetType();
	}

	public boolean isMobileActive() {
		return TYPE_MOBILE == getNetType();
	}

	public boolean isNetEnable() {
		return NETWORK_DISABLE != getNetType();
	}

	public boolean isWifiActive() {
		return TYPE_WIFI == getNetType();
	}
}
