/*
 * Reads stream or file content through a wrapping step defined by subclasses, so decorators can
 * add decoding or decompression. readBytes passes the stream to wrapInput and drains the result
 * with StreamUtil.readAll, which closes the wrapped stream. The string and file methods all route
 * through readBytes, so a subclass that overrides it changes them too. Both string readers report
 * empty content as null and decode it as UTF-8.
 */
package com.evrovan.sledog.core.util.io;

import com.evrovan.sledog.core.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * @component 文件读取组件
 * @description 输入流包装类，部分函数交由子类实现
 */
public abstract class ContentReader {

	/**
	 * 对输入流进行读取
	 * 
	 * @param iStream
	 *            输入流
	 * @return 输入流中的内容，如果遇到异常，返回null
	 */
	public byte[] readBytes(InputStream iStream) {
		if (null == iStream) {
			return null;
		}
		// A null wrapped stream means the wrapper refused the input, and nothing is read.
		InputStream in = wrapInput(iStream);
		if (null == in) {
			return null;
		}
		return StreamUtil.readAll(in);
	}

	/**
	 * 把输入流包装成指定格式的流
	 * 
	 * @param iStream
	 *            目前输入的流
	 * @return 包装后的流
	 */
	public abstract InputStream wrapInput(InputStream iStream);

	/**
	 * 从输入流中读取字符串
	 * 
	 * @param iStream
	 *            输入流
	 * @return 出错时，返回null。否则返回其中的字符串。
	 */
	public final String readString(InputStream iStream) {
		byte[] content = readBytes(iStream);
		if (content == null || content.length == 0) {
			return null;
		}
		try {
			return new String(content, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 从指定文件中读取字节数组，所有异常内部处理
	 * 
	 * @param path
	 *            文件路径
	 * @return 读取的字节数组，出错时返回null
	 */
	public final byte[] readFileBytes(String path) {
		FileInputStream in = null;
		try {
			File f = new File(path);
			// Checking existence first returns null quietly for a missing path instead of logging
			// an exception.
			if (!f.exists()) {
				return null;
			}
			in = new FileInputStream(f);
			return readBytes(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			StreamUtil.closeQuietly(null);
			StreamUtil.closeQuietly(in);
			return null;
		}
	}

	/**
	 * 从指定文件中读取字符串
	 * 
	 * @param path
	 *            文件路径
	 * @return 读取的字符串，出错时返回null
	 */
	public final String readFileString(String path) {
		byte[] content = readFileBytes(path);
		if (content == null || content.length == 0) {
			return null;
		}
		try {
			return new String(content, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

}
