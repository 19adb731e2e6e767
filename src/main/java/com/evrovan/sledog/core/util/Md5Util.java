/*
 * Computes the MD5 digest of a byte array and renders it as lowercase hexadecimal, returning null
 * only when the platform has no MD5.
 */
package com.evrovan.sledog.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description 信息摘要工具类，用于计算内容的MD5
 */
public final class Md5Util {

	/**
	 * 计算源数据的 MD5值（小写十六进制字符串）
	 */
	public static String toMd5Hex(byte[] source) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(source);
			byte[] bytes = digest.digest();

			StringBuilder result = new StringBuilder(128);
			for (int i = 0; i < bytes.length; i++) {
				// The mask drops the sign bits that shifting a negative byte copies in; for byte
				// 0xAB, high is 10 and low is 11, which gives "ab".
				int high = (bytes[i] >> 4) & 0x0f;
				int low = bytes[i] & 0x0f;

				int base = '0';
				if (high > 9) {
					base = 'a';
					high -= 10;
				}
				result.append((char) (high + base));

				base = '0';
				if (low > 9) {
					base = 'a';
					low -= 10;
				}
				result.append((char) (low + base));
			}

			return result.toString();
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			return null;
		}
	}
}
