/*
 * Base for byte codecs whose subclasses supply encode and decode; encodeToString converts a string
 * to bytes in the shared charset, encodes them and reads the result back in that charset, yielding
 * null if any step fails.
 */
package com.evrovan.sledog.core.util.codec;

import java.io.UnsupportedEncodingException;

/**
 * @component 编解码组件
 * @description 编码，解码的基类
 */
public abstract class BaseCodec {

	/**
	 * 字符编码，默认为UTF-8
	 */
	public static String CHARSET_NAME = "utf-8";

	/**
	 * 编码，子类实现
	 */
	public abstract byte[] encode(byte[] input);

	/**
	 * 编码字符串
	 */
	private byte[] encodeText(String data) {
		try {
			return encode(data.getBytes(CHARSET_NAME));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * 编码字符串，并把结果转换为字符串
	 */
	public final String encodeToString(String data) {
		try {
			byte[] d = encodeText(data);
			if (null == d) {
				return null;
			}
			return new String(d, CHARSET_NAME);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * 解码，子类实现
	 */
	public abstract byte[] decode(byte[] data);

}
