/*
 * Decorator base over another ContentReader: wrapInput applies the inner reader's wrapping first
 * and then this filter's wrapStream, so nested filters run innermost first and stop at a null
 * stream.
 */
package com.evrovan.sledog.core.util.io;

import java.io.InputStream;

/**
 * @component 文件读取组件
 * @description 解码器的抽象类，实现装饰模式
 */
public abstract class StreamFilter extends ContentReader {

	public ContentReader inner;

	public StreamFilter(ContentReader inner) {
		this.inner = inner;
	}

	public abstract InputStream wrapStream(InputStream iStream);

	@Override
	public final InputStream wrapInput(InputStream iStream) {
		InputStream in = inner.wrapInput(iStream);
		if (null == in) {
			return null;
		}
		return wrapStream(in);
	}
}
