/*
 * Checked exception for crypto failures, carrying a message and cause.
 */
package com.evrovan.sledog.error;

public final class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
