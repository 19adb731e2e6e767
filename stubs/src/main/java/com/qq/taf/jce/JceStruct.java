/*
 * Stand-in for Tencent JCE's JceStruct (not served by any registry): a struct that writes its
 * fields to, and reads them from, the tagged JCE encoding.
 */
package com.qq.taf.jce;

public abstract class JceStruct {
    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);
}
