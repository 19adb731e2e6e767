/*
 * File-system helpers for writing bytes or UTF-8 text, reading a whole file, creating files and
 * directories, deleting files and renaming directories. Each method reports failure through its
 * return value as false or null, and I/O exceptions are printed rather than thrown. Writing
 * creates missing parent directories first. Renaming a directory over an existing one deletes the
 * old target before the rename.
 */
package com.evrovan.sledog.core.util.io;

import android.text.TextUtils;

import com.evrovan.sledog.core.util.StreamUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * @component 文件读取组件
 * @description 用于文件操作的工具类
 */
public final class FileUtil {

	/**
	 * 将字节数组写入文件
	 * 
	 * @param path
	 *            文件路径
	 * @param data
	 *            写入的字节数组
	 * @return 写入是否成功
	 */
	public static boolean writeBytes(String path, byte[] data) {
		if (data == null || data.length == 0) {
			return false;
		}
		if (TextUtils.isEmpty(path)) {
			return false;
		}

		FileOutputStream out = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				// Parent directories are created only when the target file is absent; an existing
				// file is overwritten from its start.
				makeDirectories(file.getParent());
			}
			out = new FileOutputStream(file);
			out.write(data);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtil.closeQuietly(out);
		}

		return false;
	}

	/**
	 * 将字符串写入文件
	 * 
	 * @param path
	 *            文件路径
	 * @param content
	 *            写入的字符串
	 * @return 写入是否成功
	 */
	public static boolean writeText(String path, String content) {
		if (TextUtils.isEmpty(content)) {
			// Returns before any path check, so empty content reports success without creating or
			// changing a file.
			return true;// 写空串，认为成功
		}
		byte[] bytes = null;
		try {
			bytes = content.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If UTF-8 encoding failed, bytes is still null and writeBytes returns false.
		return writeBytes(path, bytes);
	}

	/**
	 * 递归删除目录及其下的所有文件
	 * 
	 * @param path
	 *            目录路径
	 */
	private static void deleteRecursively(String path) {
		File file = new File(path);
		// A path naming a plain file or nothing is left untouched; children are removed
		// depth-first so each directory is empty when its own delete runs, and delete results are
		// not checked.
		if (file.isDirectory()) {
			String[] childFileNames = file.list();
			for (String fileName : childFileNames) {
				File internalFile = new File(file, fileName);
				if (internalFile.isDirectory()) {
					deleteRecursively(internalFile.getPath());
				} else {
					internalFile.delete();
				}
			}
			file.delete();
		}

	}
	
	/**
	 * 只能删除存在的文件，不能删除目录，见deleteRecursively(String path)
	 */
	public static boolean deleteFile(String path){
		File file = new File(path);
		if(file.exists() && file.isFile()){
			return file.delete();
		}
		
		return false;
	}

	/**
	 * 重命名目录，目标目录已存在时先删除
	 * 
	 * @param oldPath
	 *            旧目录路径
	 * @param dstPath
	 *            新目录路径
	 * @return 是否重命名成功
	 */
	public static boolean renameDirectory(String oldPath, String dstPath) {
		if (oldPath == null || dstPath == null) {
			return false;
		}

		File srcDir = new File(oldPath);
		File dstDir = new File(dstPath);
		if (!srcDir.exists() || !srcDir.isDirectory()) {
			return false;
		}

		if (dstDir.exists() && dstDir.isDirectory()) {
			// The existing target directory is removed before renaming, so its content is lost
			// even if renameTo then fails.
			deleteRecursively(dstPath);
		}

		return srcDir.renameTo(dstDir);
	}

	/**
	 * 创建目录（如果目录存在，则不会创建）
	 * 
	 * @param path
	 *            目录路径
	 * @return 是否创建成功
	 */
	public static boolean makeDirectories(String path) {
		File dirFile = new File(path);
		// Any existing path, file or directory, returns false, so false does not mean the
		// directory is missing.
		if (dirFile.exists() || dirFile.isDirectory()) {
			return false;
		}
		return dirFile.mkdirs();
	}

	/**
	 * 创建文件
	 */
	public static boolean createFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				return file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return false;
		}
	}

	public static byte[] readBytes(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		FileInputStream fileInputStream = null;
		BufferedInputStream bufferedInputStream = null;
		byte[] result = null;
		try {
			fileInputStream = new FileInputStream(new File(path));
			bufferedInputStream = new BufferedInputStream(fileInputStream);
			// readAll closes the buffered stream; the finally block closes both streams again on
			// every path, including a missing file.
			result = StreamUtil.readAll(bufferedInputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			StreamUtil.closeQuietly(bufferedInputStream);
			StreamUtil.closeQuietly(fileInputStream);
		}
		return result;
	}
}
