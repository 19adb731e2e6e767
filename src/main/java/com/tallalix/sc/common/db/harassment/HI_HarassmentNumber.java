/*
 * Holds one harassmentnumber row, together with the table and column names that HI_BlackNumberDao
 * uses to write and read it.
 */
package com.tallalix.sc.common.db.harassment;

public class HI_HarassmentNumber {
	public static String TABLE_HARASSMENT_NUMBER="harassmentnumber";
	public static String NUMBER="number";
	public static String TIME="time";
	public static String ID="_id";
	
	public int _id;
	public String number;
	public long time;
	/**
	 * Not a stored column; getAllHarassment leaves it null.
	 */
	public String display_name;
	
	
	public String getDisplay_name() {
		return display_name;
	}
	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}
	public String getNumber() {
		return number;
	}
	public long getTime() {
		return time;
	}
	public int get_id() {
		return _id;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void set_id(int id) {
		this._id = id;
	}
	@Override
	public String toString() {
		return "HI_HarassmentNumber [_id=" + _id + ", number=" + number + ", time="
				+ time + ", display_name=" + display_name + "]";
	}
}
