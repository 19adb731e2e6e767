/*
 * Decorator that decodes the whole content with ContentDecoder after the inner reader's wrapping.
 * wrapStream buffers everything in memory and hands back a new stream over the decoded bytes.
 */
package com.evrovan.sledog.core.util.stream;

import com.evrovan.sledog.core.util.StreamUtil;
import com.evrovan.sledog.core.util.io.ContentReader;
import com.evrovan.sledog.core.util.io.StreamFilter;

import java.io.InputStream;

/**
 * @component 解码器组件
 * @description 解码流的装饰器（输入流的包装类）
 */
public final class DecodingStreamFilter extends StreamFilter {

	private ContentDecoder codec = new ContentDecoder();

	public DecodingStreamFilter(ContentReader reader) {
		super(reader);
	}

	@Override
	public InputStream wrapStream(InputStream inputStream) {
		byte[] content = StreamUtil.readAll(inputStream);
		return StreamUtil.toInputStream(codec.decode(content));
	}

	@Override
	public byte[] readBytes(InputStream iStream) {
		// Overriding readBytes decodes once directly, skipping the extra stream round trip through
		// wrapStream.
		byte[] result = StreamUtil.readAll(inner.wrapInput(iStream));
		return codec.decode(result);
	}

	
}
