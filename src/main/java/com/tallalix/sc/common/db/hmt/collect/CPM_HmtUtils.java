/*
 * Holds the database, table and column names shared by the open helper and the DAO. It also serves
 * as the record type that carries one row's number, type, count and id.
 */
package com.tallalix.sc.common.db.hmt.collect;


public class CPM_HmtUtils {



	public static String DB_NAME = "collectHmt.db";
	public static String ID = "_id";
	public static String PHONENUM = "phoneNum";
	public static String TYPE = "type";
	public static String TIMES = "times";
	public static String TABLE = "hmt";

	private String phoneNum;
	private String type;
	private int times;

	/**
	 * getListJson never fills this, so it stays 0 in listed records.
	 */
	private int _id;

	public String getPhoneNum() {
		return phoneNum;
	}

	public int getTimes() {
		return times;
	}

	public String getType() {
		return type;
	}


	public int get_id() {
		return _id;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return new StringBuilder("CPM_HmtUtils [phoneNum=").append(phoneNum).append(", type=").append(type)
				.append(", times=").append(times).append(", _id=")
				.append(_id).append("]").toString();
	}
}
