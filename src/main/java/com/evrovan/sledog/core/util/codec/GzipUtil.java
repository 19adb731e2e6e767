/*
 * Compresses a byte array into GZIP format in memory, returning null for null input or on an I/O
 * error.
 */
package com.evrovan.sledog.core.util.codec;

import com.evrovan.sledog.core.util.StreamUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * @component 编解码组件
 * @description GZIP压缩字节
 */
final class GzipUtil {

	public static byte[] compress(byte[] context) {
		if (null == context) {
			return null;
		}
		ByteArrayOutputStream output = null;
		try {
			output = new ByteArrayOutputStream();
			// The buffer sits above the GZIP stream, so flush and close push the buffered bytes
			// through the compressor into the in-memory output.
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new GZIPOutputStream(output));

			bufferedOutputStream.write(context);
			bufferedOutputStream.flush();
			// 关闭后GZIP才会写出剩余的压缩数据和尾部
			bufferedOutputStream.close();
			return output.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtil.closeQuietly(output);
		}
		return null;
	}
}
