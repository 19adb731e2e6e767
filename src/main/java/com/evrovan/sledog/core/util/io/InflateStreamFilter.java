/*
 * Decorator that lets the inner reader wrap the stream first and then passes the result through
 * InflaterCodec.wrapStream for decompression, returning null for a null stream.
 */
package com.evrovan.sledog.core.util.io;

import com.evrovan.sledog.core.util.codec.InflaterCodec;

import java.io.InputStream;

/**
 * @component 文件读取组件
 * @description 对流进行解压缩的装饰器类
 */
public final class InflateStreamFilter extends StreamFilter {

	private InflaterCodec inflater = new InflaterCodec();

	public InflateStreamFilter(ContentReader inner) {
		super(inner);
	}

	@Override
	public InputStream wrapStream(InputStream iStream) {
		if (null == iStream) {
			return null;
		}
		return InflaterCodec.wrapStream(iStream);
	}

}
