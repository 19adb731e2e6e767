/*
 * Names the columns of the unmarked-call count table and holds one row's id, phone number and
 * count. PHONENUM is "phoneNum" with a capital N, matching CREATE_UNMARKCOUNT_TABLE, whereas the
 * person and identify tables use "phonenum".
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.net.Uri;

public class CPM_UnMarkTableModel {
    /**
     * 数据名称
     */
    public static final String TABLE_NAME = "unMarkCount_table";
    public static final String AUTHORITY = "com.obtezo.security.phone.db.MyProvider";
    public static final String ID = "id";
    public static final String PHONENUM = "phoneNum";
    /**
     * The table gives count a default of 1, so an insert that omits it records one occurrence.
     */
    public static final String COUNT = "count";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    /**
     * 用来记录记录的标识，数据库自增，也可用来区分记录
     */
    private int id;
    /**
     * 记录所存储的电话号码
     */
    private String phoneNum;
    /**
     * 记录未标记的次数
     */
    private int count;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

}
