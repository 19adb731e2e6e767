/*
 * Stand-in for Tencent JCE's JceOutputStream (not served by any registry). Each field is a head,
 * (tag << 4 | type) for tags below 15 or (0xF0 | type) and a tag byte, then the value big-endian
 * in the fewest bytes: type 12 for zero, 0 for a byte, 1 a short, 2 an int, 3 a long. Only the
 * integer fields the code's structs hold are written.
 */
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class JceOutputStream {
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int ZERO = 12;

    private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
    private final DataOutputStream mOut = new DataOutputStream(mBytes);

    private void writeHead(int type, int tag) throws IOException {
        if (tag < 15) {
            mOut.writeByte(tag << 4 | type);
        } else {
            mOut.writeByte(0xF0 | type);
            mOut.writeByte(tag);
        }
    }

    public void write(int value, int tag) {
        try {
            if (value == 0) {
                writeHead(ZERO, tag);
            } else if (value == (byte) value) {
                writeHead(BYTE, tag);
                mOut.writeByte(value);
            } else if (value == (short) value) {
                writeHead(SHORT, tag);
                mOut.writeShort(value);
            } else {
                writeHead(INT, tag);
                mOut.writeInt(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(long value, int tag) {
        if (value == (int) value) {
            write((int) value, tag);
            return;
        }
        try {
            writeHead(LONG, tag);
            mOut.writeLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] toByteArray() {
        return mBytes.toByteArray();
    }
}
