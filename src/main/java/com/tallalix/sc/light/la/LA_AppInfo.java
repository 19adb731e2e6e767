/*
 * Holds one row for the associated-start screens. It carries either an app's icon, package name
 * and label with a state and type, or a history entry that pairs the started app's PackageInfo
 * with its caller's, plus the day, the counts and a timestamp. queryHistory in LA_AssociationUtils
 * builds the second kind from database rows. cpackname is set only through its setter.
 */
package com.tallalix.sc.light.la;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

public class LA_AppInfo {

	private Bitmap icon;
	private String packname;
	private String cpackname;
	private String appname;
	/**
	 * Copied from the history state column; the history writers treat 0 as selecting the stop
	 * counter and any other value as the start counter.
	 */
	private int state;
	private PackageInfo pInfo;
	private PackageInfo cpInfo;
	/**
	 * Day key in yyyy/MM/dd form, as produced by getCurrentDate.
	 */
	private String date;
	/**
	 * Start and stop counts read from the history columns; each matching report raises one of them
	 * by one.
	 */
	private int timeStart;
	private int timeStop;
	/**
	 * queryHistory sets 2 when the row's date equals today and 1 otherwise.
	 */
	private int type;
	/**
	 * Epoch milliseconds of the row's last insert or update.
	 */
	private long time;
	public LA_AppInfo(){
		super();
	}
	public LA_AppInfo(Bitmap icon, String packname, String appname, int state,int type) {
		super();
		this.icon = icon;
		this.packname = packname;
		this.appname = appname;
		this.state = state;
		this.type = type;
	}
	public LA_AppInfo(PackageInfo pinfo,String date,int state,int timeStart,int timeStop,PackageInfo cpinfo,int type,long time) {
		super();
		this.date = date;
		this.pInfo = pinfo;
		this.state = state;
		this.timeStart = timeStart;
		this.timeStop = timeStop;
		this.cpInfo = cpinfo;
		this.type = type;
		this.time = time;
	}

	public String getAppname() {
		return appname;
	}

	public PackageInfo getCpInfo() {
		return cpInfo;
	}

	public String getCpackname() {
		return cpackname;
	}

	public String getDate() {
		return date;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public String getPackname() {
		return packname;
	}

	public int getState() {
		return state;
	}

	public long getTime() {
		return time;
	}

	public int getTimeStart() {
		return timeStart;
	}

	public int getTimeStop() {
		return timeStop;
	}

	public int getType() {
		return type;
	}

	public PackageInfo getpInfo() {
		return pInfo;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setCpInfo(PackageInfo cpInfo) {
		this.cpInfo = cpInfo;
	}

	public void setCpackname(String cpackname) {
		this.cpackname = cpackname;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTimeStart(int timeStart) {
		this.timeStart = timeStart;
	}

	public void setTimeStop(int timeStop) {
		this.timeStop = timeStop;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setpInfo(PackageInfo pInfo) {
		this.pInfo = pInfo;
	}
	
	
	
}
