/*
 * Interface for symmetric byte-array transforms: encrypt and its inverse decrypt.
 */
package pelmelix.core;

public interface ByteCipher {
    byte[] decrypt(byte[] bArr);

    byte[] encrypt(byte[] bArr);
}
