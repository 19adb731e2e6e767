/*
 * Stand-in for Tencent JCE's JceInputStream (not served by any registry): reads the fields that
 * JceOutputStream writes. Fields come in rising tag order; a read skips the smaller tags before
 * its own, and an absent tag leaves the given default.
 */
package com.qq.taf.jce;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class JceInputStream {
    private final ByteBuffer mBuffer;

    public JceInputStream(byte[] data) {
        mBuffer = ByteBuffer.wrap(data);
    }

    /** Positions the buffer after the head of the given tag and returns its type, or -1. */
    private int skipToTag(int tag) {
        while (mBuffer.hasRemaining()) {
            int start = mBuffer.position();
            int head = mBuffer.get() & 0xFF;
            int type = head & 0x0F;
            int fieldTag = head >> 4;
            if (fieldTag == 15) {
                fieldTag = mBuffer.get() & 0xFF;
            }
            if (fieldTag == tag) {
                return type;
            }
            if (fieldTag > tag) {
                mBuffer.position(start);
                return -1;
            }
            readNumber(type);
        }
        return -1;
    }

    private long readNumber(int type) {
        switch (type) {
            case JceOutputStream.ZERO:
                return 0;
            case JceOutputStream.BYTE:
                return mBuffer.get();
            case JceOutputStream.SHORT:
                return mBuffer.getShort();
            case JceOutputStream.INT:
                return mBuffer.getInt();
            case JceOutputStream.LONG:
                return mBuffer.getLong();
            default:
                throw new IllegalStateException("unsupported JCE type " + type);
        }
    }

    private long read(long defaultValue, int tag, boolean isRequire, String what) {
        try {
            int type = skipToTag(tag);
            if (type >= 0) {
                return readNumber(type);
            }
        } catch (BufferUnderflowException e) {
            throw new IllegalStateException("truncated JCE data at tag " + tag, e);
        }
        if (isRequire) {
            throw new IllegalStateException("required " + what + " field missing, tag " + tag);
        }
        return defaultValue;
    }

    public int read(int defaultValue, int tag, boolean isRequire) {
        return (int) read((long) defaultValue, tag, isRequire, "int");
    }

    public long read(long defaultValue, int tag, boolean isRequire) {
        return read(defaultValue, tag, isRequire, "long");
    }
}
