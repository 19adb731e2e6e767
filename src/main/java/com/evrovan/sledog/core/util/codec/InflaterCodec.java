package com.evrovan.sledog.core.util.codec;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * @description Decompresses a GZIP stream, the format GzipUtil writes
 */
public final class InflaterCodec {

	/**
	 * Returns null when the stream does not start with a GZIP header or cannot be read.
	 */
	public static InputStream wrapStream(InputStream iStream) {
		try {
			return new GZIPInputStream(iStream);
		} catch (IOException e) {
			return null;
		}
	}
}
