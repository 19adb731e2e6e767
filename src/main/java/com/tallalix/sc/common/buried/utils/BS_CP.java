package com.tallalix.sc.common.buried.utils;

/**
 * Device attributes are all kept as strings. Each field starts null, and the setters accept null
 * or empty values unchecked.
 */
public class BS_CP {
	private String mac;// --MAC
	private String IE;// --Internal Sstorage
	private String ROM;// --ROM
	private String RAM;// --RAM
	private String AND;// --Android
	private String MD;// --Model
	private String uuid;
	private String IS;
	private String LCD;// --LCD
	private String MF;// --Manufacturer
	private String PT;// --Platform
	/**
	 * getLBS in BS_CPUtils fills this as four colon-joined ints. An example is "0:0:0:0" when
	 * nothing could be read.
	 */
	private String lbs;// ---MCC:MNC:LAC:CID
	private String net_t;// --Net_type

	public String getAND() {
		return AND;
	}

	public String getIE() {
		return IE;
	}

	public String getIS() {
		return IS;
	}

	public String getLCD() {
		return LCD;
	}

	public String getLbs() {
		return lbs;
	}

	public String getMD() {
		return MD;
	}

	public String getMF() {
		return MF;
	}

	public String getMac() {
		return mac;
	}

	public String getNet_t() {
		return net_t;
	}

	public String getPT() {
		return PT;
	}

	public String getRAM() {
		return RAM;
	}

	public String getROM() {
		return ROM;
	}

	public String getUuid() {
		return uuid;
	}

	public void setAND(String aND) {
		AND = aND;
	}

	public void setIE(String string) {
		IE = string;
	}

	public void setIS(String iS) {
		IS = iS;
	}

	public void setLCD(String lCD) {
		LCD = lCD;
	}

	public void setLbs(String lbs) {
		this.lbs = lbs;
	}

	public void setMD(String mD) {
		MD = mD;
	}

	public void setMF(String mF) {
		MF = mF;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setNet_t(String net_t) {
		this.net_t = net_t;
	}

	public void setPT(String pT) {
		PT = pT;
	}

	public void setRAM(String rAM) {
		RAM = rAM;
	}

	public void setROM(String rOM) {
		ROM = rOM;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	@Override
	public String toString() {
		// The fields are listed in a different order than they are declared. Anything parsing this
		// text must follow this order.
		return "BS_CP [IS=" + IS + ", IE=" + IE + ", LCD=" + LCD
				+ ", MF=" + MF + ", PT=" + PT + ", RAM=" + RAM + ", ROM="
				+ ROM + ", AND=" + AND + ", lbs=" + lbs +", net_t=" + net_t + ", mac=" + mac + 
				", MD=" + MD + ", uuid=" + uuid + "]";
	}
}
