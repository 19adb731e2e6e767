package com.evrovan.sledog.core.util.io;

import android.text.TextUtils;

import java.io.InputStream;

/**
 * @component 文本解析组件（对包含多列的数据等进行解析）
 * @description 文本行的解析器
 */
public final class TextLineParser {

	/**
	 * 一行文件的列数
	 */
	private int columnCount;

	/**
	 * 文本的默认分隔符为\t
	 */
	private char separator = '\t';

	/**
	 * @param cCount
	 *            每行的列数
	 */
	public TextLineParser(int cCount) {
		columnCount = cCount;
	}

	/**
	 * 解析给定的字符串为列
	 * 
	 * @param data
	 *            字符串
	 * @param listener
	 *            回调
	 */
	private void parseLines(String data, LineListener listener) {
		final int length = data.length();
		int tab = 0;
		int lineStart = 0;

		String[] columns = new String[columnCount];

		for (int i = 0; i < length; i++) {
			char c = data.charAt(i);
			
			// 分隔符（\t）作用：分割每一行中的各列
			if ((c == separator || c == '\n')) {
				// A column is stored only if it is non-empty and the line has not reached
				// columnCount yet. Extra columns on a line are dropped.
				if (tab < columnCount && lineStart < i) {
					int len = i;
					// A trailing '\r' is removed from the column, so "a\tb\r\n" yields "b".
					if (data.charAt(len - 1) == '\r') {
						len = len - 1;
					}
					
					columns[tab++] = data.substring(lineStart, len);
				}
				// The next column starts after this separator, also when this one was empty.
				lineStart = i + 1;
				
				if (c == '\n') {// 如果读到换行，下一行
					// Lines with fewer columns than columnCount are skipped silently. A last line
					// with no '\n' is never reported.
					if (tab == columnCount) {// 解析完一行，回调listener
						// The same array is reused for every line, so a listener must copy it to
						// keep the values.
						listener.onLine(columns);
					}
					lineStart = i + 1;
					tab = 0;
				}
			}
		}
	}

	/**
	 * 解析给定的输入流
	 * 
	 * @param iStream
	 *            输入流
	 * @param reader
	 *            输入流包装类
	 * @param listener
	 *            回调
	 */
	public void parseStream(InputStream iStream, ContentReader reader,
			LineListener listener) {
		String data = reader.readString(iStream);
		// Null or empty content produces no callbacks.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		parseLines(data, listener);
	}

	
	/**
	 * 读取并解析指定文件
	 * 
	 * @param path
	 *            文件路径
	 * @param reader
	 *            输入流包装类
	 * @param listener
	 *            回调
	 */
	public void parseString(String path, ContentReader reader,
			LineListener listener) {
		String data = reader.readFileString(path);
		if (TextUtils.isEmpty(data)) {
			return;
		}
		parseLines(data, listener);
	}

}
