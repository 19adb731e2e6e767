package com.evrovan.sledog.core.util.codec;

import android.util.Base64;

/**
 * @description Base64 encoding and decoding, without line breaks
 */
final class Base64Util {

	/**
	 * Returns null for null input.
	 */
	public static String encode(byte[] data) {
		if (null == data) {
			return null;
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * Returns null for null input or text that is not Base64.
	 */
	public static byte[] decode(String data) {
		if (null == data) {
			return null;
		}
		try {
			return Base64.decode(data, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
