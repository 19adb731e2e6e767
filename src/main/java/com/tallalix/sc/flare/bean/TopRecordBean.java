/*
 * Pairs a package name with an integer count, both set by the constructor.
 */
package com.tallalix.sc.flare.bean;

public class TopRecordBean {
    public String pkgName;//包名
    public int count;

    public TopRecordBean(String pkgName, int count) {
        this.pkgName = pkgName;
        this.count = count;
    }
}
