/*
 * Implements the codec base with Base64: encode turns bytes into Base64 text and returns that
 * text's bytes in the shared charset, and decode reverses the two steps.
 */
package com.evrovan.sledog.core.util.codec;

import java.io.UnsupportedEncodingException;

/**
 * @component 编解码组件
 * @description 字符串编解码器，由Base64Util完成编解码
 */
public final class StringCodec extends BaseCodec {

	@Override
	public byte[] encode(byte[] data) {
		String result = Base64Util.encode(data);//用Base64Util把字节数组编码为字符串
		if (null == result) {
			return null;
		}
		try {
			return result.getBytes(CHARSET_NAME);//返回result字符串编码为utf-8格式的字节数组
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	@Override
	public byte[] decode(byte[] data) {
		// Null input is returned as null before any charset conversion.
		if (null == data) {
			return null;
		}
		try {
			return Base64Util.decode(new String(data, CHARSET_NAME));//由utf-8格式的字节数组构造字符串，再由Base64Util解码为字节数组并返回
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
