/*
 * Null-tolerant helpers that close streams, drain an input stream into a byte array, and wrap a
 * byte array as a stream. readAll closes the stream it was given in every case, so callers must
 * not reuse that stream.
 */
package com.evrovan.sledog.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * @description 处理流操作的工具类
 */
public final class StreamUtil {

	/**
	 * 安静地关闭流（会捕获异常）
	 */
	public static void closeQuietly(Closeable closeable) {
		if (null == closeable) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 读取输入流的所有内容，读取后关闭输入流
	 * 
	 * @param iStream
	 *            输入流
	 * @return 读取的内容
	 */
	public static byte[] readAll(InputStream iStream) {
		if (null == iStream) {
			return null;
		}
		ByteArrayOutputStream oStream = null;
		try {
			oStream = new ByteArrayOutputStream();
			byte[] content = new byte[4096];
			int rc = 0;
			// Reading stops at the first non-positive count, which covers end of stream (-1).
			while ((rc = iStream.read(content, 0, 4096)) > 0) {
				oStream.write(content, 0, rc);
			}
			return oStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// This also runs after a successful return; on IOException the method falls through to
			// null.
			closeQuietly(iStream);
			closeQuietly(oStream);
		}
		return null;
	}

	/**
	 * 把字节数组转换成输入流
	 */
	public static InputStream toInputStream(byte[] bytes) {
		if (null == bytes) {
			return null;
		}
		return new ByteArrayInputStream(bytes);
	}
}
