package com.evrovan.sledog.core.util.stream;

import com.evrovan.sledog.core.util.Native;

/**
 * @description Decrypts content through the native library
 */
final class ContentDecoder {

	public byte[] decode(byte[] data) {
		return Native.decryptCommon(data);
	}
}
