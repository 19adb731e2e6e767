package com.tallalix.lite.encrypt

import android.util.Base64

object Base64Utils {
    /**
     * Encode data into Base64 format (standard).
     *
     * @param data The binary data to encode.
     * @return The Base64-encoded string.
     */
    fun encode(data: ByteArray): String {
        // DEFAULT pads with '=' and breaks the output into lines of 76 characters, so long results
        // contain newlines and the '+' and '/' alphabet.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * Encode data into URL-safe Base64 format without line wrapping.
     * Replaces '+' with '-' and '/' with '_' to ensure URL safety.
     *
     * @param data The binary data to encode.
     * @return The URL-safe Base64-encoded string.
     */
    fun encodeUrlSafe(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Encode data into URL-safe Base64 format without line wrapping and without padding.
     * This removes the trailing '=' characters.
     *
     * @param data The binary data to encode.
     * @return The Base64-encoded string without padding.
     */
    fun encodeUrlSafeNoPadding(data: ByteArray): String {
        // Padding is dropped, so one input byte gives 2 characters instead of "xx==", and 3 bytes
        // give 4 characters either way.
        return Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Decode a standard Base64-encoded string.
     *
     * @param encodedData The Base64-encoded string.
     * @return The decoded binary data.
     */
    fun decode(encodedData: String): ByteArray {
        return Base64.decode(encodedData, Base64.DEFAULT)
    }

    /**
     * Decode a URL-safe Base64-encoded string.
     *
     * @param encodedData The URL-safe Base64-encoded string.
     * @return The decoded binary data.
     */
    fun decodeUrlSafe(encodedData: String): ByteArray {
        return Base64.decode(encodedData, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Decode a URL-safe Base64-encoded string that lacks padding.
     *
     * @param encodedData The URL-safe Base64-encoded string without padding.
     * @return The decoded binary data.
     */
    fun decodeUrlSafeNoPadding(encodedData: String): ByteArray {
        // Only URL_SAFE changes how input is decoded; NO_WRAP and NO_PADDING are encoder flags.
        return Base64.decode(encodedData, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
