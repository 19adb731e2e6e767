/*
 * Joins two path strings with exactly one File.separatorChar between them, trimming trailing
 * separators from both and leading separators from the child. Instances exist only inside
 * joinPath, to hold a trimmed path.
 */
package com.evrovan.sledog.core.util.io;

import android.text.TextUtils;

import java.io.File;

/**
 * @component 文件读取组件
 * @description 路径工具类，用来拼接路径
 */
public final class PathUtil {

	/**
	 * 真实的路径
	 */
	private String path;

	/**
	 * 去除路径的尾部分隔符
	 * 
	 * @return 处理过的路径
	 */
	private static String trimTrailingSeparators(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		int index = path.length() - 1;
		int lastIndex = index;
		// Stopping at index 0 keeps a lone root separator, so with '/' as separator "/" stays "/"
		// while "a//" becomes "a".
		while (index > 0 && path.charAt(index) == File.separatorChar) {
			index--;
		}

		if (index == lastIndex) {
			return path;
		}

		return path.substring(0, index + 1);
	}

	/**
	 * 去除最开始的路径分隔符
	 * 
	 * @return 处理过的路径
	 */
	private static String trimLeadingSeparators(String path) {
		if (TextUtils.isEmpty(path)) {
			return path;
		}
		int index = 0, lastIndex = path.length() - 1;
		while (index <= lastIndex && path.charAt(index) == File.separatorChar) {
			index++;
		}

		if (index == 0) {
			return path;
		}

		if (index <= lastIndex) {
			return path.substring(index);
		}
		// A string made only of separators yields null.
		return null;
	}

	private PathUtil(String fileName) {
		path = trimTrailingSeparators(fileName);
	}

	/**
	 * 地址拼接
	 * 
	 * @param parent
	 *            父目录
	 * @param subPath
	 *            子路径
	 * @return 处理过的路径
	 */
	public static String joinPath(String parent, String subPath) {
		PathUtil parentPath = new PathUtil(parent);
		PathUtil subDir = new PathUtil(subPath);
		if (TextUtils.isEmpty(parentPath.path)) {
			return subDir.path;
		}
		if (TextUtils.isEmpty(subDir.path)) {
			return parentPath.path;
		}
		// Example with '/': parent "/data/" and child "/x/" trim to "/data" and "x", giving
		// "/data/x"; a child of just "/" trims to null and the parent is returned.
		subDir = new PathUtil(trimLeadingSeparators(subDir.path));
		if (TextUtils.isEmpty(subDir.path)) {
			return parentPath.path;
		}

		return new PathUtil(String.format("%s%c%s", parentPath.path,
				File.separatorChar, subDir.path)).path;
	}

}
