package com.evrovan.sledog.core.util.io;

import com.evrovan.sledog.core.util.StreamUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @component 文件读取组件
 * @description 读取Zip
 */
public final class ZipExtractor {

	/**
	 * 解压输入流，把解压数据放入目录
	 * 
	 * @param iStream
	 *            输入流
	 * @param dstDir
	 *            目标目录放入的目录
	 * @return 解压是否成功
	 */
	public static boolean unzipTo(InputStream iStream, String dstDir) {
		// The return value is ignored because false also means the directory already exists.
		FileUtil.makeDirectories(dstDir);//创建目录

		boolean result = false;
		BufferedOutputStream bufferedOutputStream = null;
		FileOutputStream fileOutputStream = null;
		ZipInputStream zipInputStream = null;
		try {
			zipInputStream = new ZipInputStream(new BufferedInputStream(iStream));
			ZipEntry zipEntry = null;
			byte[] content;
			int count = 0;
			while (null != (zipEntry = zipInputStream.getNextEntry())) {//getNextEntry()方法把流的读取定位到下一个zip条目的开始位置
				// Every entry is counted before the path check, so skipped entries still count
				// toward success.
				count++;
				
				content = new byte[4096];
				String filePath = PathUtil.joinPath(dstDir, zipEntry.getName());//获取这一个zip条目对象对应的文件路径
				File outFile = new File(filePath);
				// The trailing separator stops a sibling such as "/data/outX" from matching the
				// root "/data/out".
				String dstRoot = new File(dstDir).getCanonicalPath() + File.separator;
				// Canonical paths resolve ".." and links, so any entry that would land outside
				// dstDir is skipped.
				if (!outFile.getCanonicalPath().startsWith(dstRoot)) {
					// 跳过会写到目标目录之外的条目
					continue;
				}
				// Each entry is written to a single file path. Nested entries rely on their
				// directories existing already.
				fileOutputStream = new FileOutputStream(outFile);
				
				bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);// 指定缓存大小
				

				int rc = 0;
				while ((rc = zipInputStream.read(content, 0, 4096)) != -1) {//依次读取当前zip条目的内容
					bufferedOutputStream.write(content, 0, rc);//写入zip条目对应的文件
				}
				
				bufferedOutputStream.flush();
				// Closing also closes this entry's file stream before the next entry opens.
				bufferedOutputStream.close();
			}

			result = count > 0;//至少读到一个zip条目才算成功
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			StreamUtil.closeQuietly(zipInputStream);
			// The caller's stream is closed here whether or not extraction succeeded.
			StreamUtil.closeQuietly(iStream);
		}
		return result;
	}
}
