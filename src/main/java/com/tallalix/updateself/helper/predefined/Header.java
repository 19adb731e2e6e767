package com.tallalix.updateself.helper.predefined;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The protocol head of a message; toString gives the JSON text that goes into the packet's "head".
 */
public class Header {
    private byte basicVer;
    private int length;
    private byte type;
    private short reserved;
    private long firstTransaction;
    private long secondTransaction;
    private int messageCode;

    public void setBasicVer(byte basicVer) {
        this.basicVer = basicVer;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public void setFirstTransaction(long firstTransaction) {
        this.firstTransaction = firstTransaction;
    }

    public void setSecondTransaction(long secondTransaction) {
        this.secondTransaction = secondTransaction;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("ver", basicVer).put("len", length).put("type", type)
                    .put("rsv", reserved).put("tid1", firstTransaction).put("tid2", secondTransaction)
                    .put("mcd", messageCode).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
