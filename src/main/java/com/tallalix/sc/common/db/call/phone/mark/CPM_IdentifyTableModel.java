/*
 * Names the columns and content URI of the caller-identification table and holds one row's id,
 * phone number and modification time. The column names must match CREATE_IDENTIFYCALLER_TABLE in
 * the database helper.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.net.Uri;

public class CPM_IdentifyTableModel {
    public static final String TABLE_NAME = "identifyCaller_table";
    public static final String AUTHORITY = "com.obtezo.security.phone.db.MyProvider";
    public static final String ID = "id";
    public static final String PHONENUM = "phonenum";
    public static final String TIME = "mtime";
    /**
     * The provider's query, insert, update and delete accept only this collection form; appending
     * a row id gives a URI they reject.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    /**
     * 用来记录记录的标识，数据库自增，也可用来区分记录
     */
    private int id;
    /**
     * 记录所存储的电话号码
     */
    private String phonenum;
    /**
     * 存储修改记录的时间
     */
    private long mtime;

    public int getId() {
        return id;
    }

    public long getMtime() {
        return mtime;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

}
