/*
 * Names the columns of the statistics table and holds one row. The provider reads this table from
 * a separate versioned database file, not from the helper's database. Unlike the other models, its
 * fields are public as well as having accessors.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.net.Uri;

public class CPM_PublicTableModel {
    public static final String TABLE_NAME = "statistics";
    public static final String AUTHORITY = "com.obtezo.security.phone.db.MyProvider";
    public static final String ID = "id";
    public static final String PHONENUM = "phoneNum";
    public static final String MARKEDCATEGORY = "markedCategory";
    public static final String COUNT = "count";
    /**
     * The provider serves only queries through this collection URI; insert, update and delete
     * reject it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    /**
     * 用来记录记录的标识，数据库自增，也可用来区分记录
     */
    public int id;
    public String phoneNum;
    public int markedCategory;
    public int count;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public int getMarkedCategory() {
        return markedCategory;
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

    public void setMarkedCategory(int markedCategory) {
        this.markedCategory = markedCategory;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

}
