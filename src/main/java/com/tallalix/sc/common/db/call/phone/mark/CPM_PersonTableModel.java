/*
 * Names the columns of the marked-number table built by CREATE_PERSON_TABLE and holds one row as a
 * plain bean, with toString listing every field for logging. Several constants differ from their
 * column names: MARKEDCATEGORY is typeId, CATEGORYCHANGE is status, TIME is markTime and READTIME
 * is time. Queries should therefore use the constants rather than guess column names from the
 * field names.
 */
package com.tallalix.sc.common.db.call.phone.mark;

import android.net.Uri;

public class CPM_PersonTableModel {
    /**
     * 数据名称
     */
    public static final String TABLE_NAME = "person_table";
    /**
     * The provider registers the URIs of every table under this authority, not only this one's.
     */
    public static final String AUTHORITY = "com.obtezo.security.phone.db.MyProvider";
    public static final String ID = "id";
    public static final String PHONENUM = "phonenum";
    public static final String MARKEDCATEGORY = "typeId";
    public static final String NEWMARKED = "newMarked";
    public static final String FIRSTMARK = "firstMark";
    public static final String TIME = "markTime";
    public static final String CATEGORYCHANGE = "status";
    /**
     * date and time are text columns that the table requires to be non-null; CPM_DB_Utils.getDate
     * and getTime produce text in the yyyy-MM-dd and HH:mm forms.
     */
    public static final String DATE = "date";
    public static final String READTIME = "time";
    /**
     * Insert, update, delete and query through this URI act on the whole table, narrowed only by
     * their selection.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    /**
     * 用来记录记录的标识,数据库自增
     */
    private int id;
    /**
     * 记录所存储的电话号码
     */
    private String phonenum;
    /**
     * 标记的类型标识
     */
    private int typeId;
    /**
     * 是否被手机用户标记，初始为0
     */
    private int newMarked;
    /**
     * 用来标记远端下发的标记是否为第一次标记
     */
    private int firstMark;
    /**
     * 用来判定服务端下发的标记是否更新
     */
    private long markTime;
    /**
     * 类别改变通知，有则为1，无则为0
     */
    private int status;
    /**
     * 用来存储标记的日期
     */
    private String date;
    /**
     * 用来存储时间
     */
    private String time;

    public String getDate() {
        return date;
    }

    public int getFirstMark() {
        return firstMark;
    }

    public int getId() {
        return id;
    }

    public long getMarkTime() {
        return markTime;
    }

    public int getNewMarked() {
        return newMarked;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirstMark(int firstMark) {
        this.firstMark = firstMark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public void setNewMarked(int newMarked) {
        this.newMarked = newMarked;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        // Unset string fields print as "null", and int and long fields print as 0.
        return new StringBuilder("PersonTableModel [id=").append(id)
                .append(", phonenum=").append(phonenum).append(", typeId=").append(typeId)
                .append(", firstMark=").append(firstMark).append(", newMarked=").append(newMarked)
                .append(", markTime=").append(markTime).append(", status=").append(status)
                .append(", date=").append(date).append(", time=")
                .append(time).append("]").toString();
    }

}
