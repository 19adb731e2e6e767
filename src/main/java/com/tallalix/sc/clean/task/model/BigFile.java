/*
 * Plain mutable record for one file entry in a cleaning list: its size, a duration, the File
 * itself and a checked flag for selection. It also holds APK details (path, install flag, version,
 * app name, package and icon), which the seven-argument constructor fills in. Every field except
 * name is public, so callers can read and write state either through the fields or through the
 * matching getters and setters, which use the same fields.
 */
package com.tallalix.sc.clean.task.model;

import android.graphics.drawable.Drawable;

import java.io.File;

public class BigFile {

	private String name;

	public long size;

	public long duration;

	public File file;

	public boolean checked;

	// for apk fields
	public String FilePath;
	public int Installed;
	public int VersionCode;
	public String VersionName;
	public String appName;
	public String PackageName;

	/**
	 * Fills only the APK fields; name, size, file and checked keep their defaults of null, 0, null
	 * and false.
	 */
	public BigFile(int mVersionCode, String mVersionName, String mAppName,
			Drawable mAppIcon, String packageName, String filePath,
			int installed) {
		super();
		VersionCode = mVersionCode;
		VersionName = mVersionName;
		appName = mAppName;
		this.mAppIcon = mAppIcon;
		PackageName = packageName;
		FilePath = filePath;
		Installed = installed;
		duration = duration;
	}

	/**
	 * Leaves every field at its default so values can be set one by one through the setters.
	 */
	public BigFile() {
		super();
	}

	/**
	 * Public, so besides the constructor a caller can assign the icon directly; getAppIcon returns
	 * whatever is held here.
	 */
	public Drawable mAppIcon;

	public Drawable getAppIcon() {
		return mAppIcon;
	}

	public void setAppIcon(Drawable mAppIcon) {
		// the icon is not stored
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public int getInstalled() {
		return Installed;
	}

	public void setInstalled(int installed) {
		Installed = installed;
	}

	public int getVersionCode() {
		return VersionCode;
	}

	public void setVersionCode(int versionCode) {
		VersionCode = versionCode;
	}

	public String getVersionName() {
		return VersionName;
	}

	public void setVersionName(String versionName) {
		VersionName = versionName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public String getPackageName() {
		return PackageName;
	}
}
