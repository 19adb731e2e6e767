/*
 * Holds one row of the permissions table as a serializable value: a long row id, the package name
 * and fifteen int fields. SP_Query_Manager builds one model per cursor row and fills each field
 * from the cursor column of the same name. getHashMapPermissions keys its map by the package name.
 * The fields are public and also exposed through plain getters and setters, so either route reads
 * the same value.
 */
package com.tallalix.sc.common.db.permission;

import java.io.Serializable;

public class SP_PackageNameModel implements Serializable {
    /**
     * A fixed id keeps serialized copies readable while the set of fields stays compatible.
     */
    private static final long serialVersionUID = -712211248049409453L;
    /**
     * Holds the row's _id column and stays 0 until a query fills it.
     */
    public long _id;
    /**
     * 包名
     */
    public String pn;
    /**
     * Every int field starts at 0, so a model built outside a query reports 0 for each until a
     * setter runs.
     */
    public int ss;
    public int nf;
    public int mn;
    public int fw;
    public int sm;
    public int cp;
    public int wn;
    public int rps;
    public int rm;
    public int rc;
    public int bm;
    public int cm;
    public int pl;
    public int al;
    public int mr;

    public int getAl() {
        return al;
    }

    public int getBm() {
        return bm;
    }

    public int getCm() {
        return cm;
    }

    public int getCp() {
        return cp;
    }

    public int getFw() {
        return fw;
    }

    public int getMn() {
        return mn;
    }

    public int getMr() {
        return mr;
    }

    public int getNf() {
        return nf;
    }

    public int getPl() {
        return pl;
    }

    public String getPn() {
        return pn;
    }

    public int getRc() {
        return rc;
    }

    public int getRm() {
        return rm;
    }

    public int getRps() {
        return rps;
    }

    public int getSm() {
        return sm;
    }

    public int getSs() {
        return ss;
    }

    public int getWn() {
        return wn;
    }

    public long get_id() {
        return _id;
    }

    public void setAl(int al) {
        this.al = al;
    }

    public void setBm(int bm) {
        this.bm = bm;
    }

    public void setCm(int cm) {
        this.cm = cm;
    }

    public void setCp(int cp) {
        this.cp = cp;
    }

    public void setFw(int fw) {
        this.fw = fw;
    }

    public void setMn(int mn) {
        this.mn = mn;
    }

    public void setMr(int mr) {
        this.mr = mr;
    }

    public void setNf(int nf) {
        this.nf = nf;
    }

    public void setPl(int pl) {
        this.pl = pl;
    }

    /**
     * pn is the key in getHashMapPermissions, so changing it after the model is stored leaves the
     * entry under its old key.
     */
    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setRm(int rm) {
        this.rm = rm;
    }

    public void setRps(int rps) {
        this.rps = rps;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public void setWn(int wn) {
        this.wn = wn;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    /**
     * Lists _id, pn and then the int fields in declaration order, e.g. PackageNameModel [_id=3,
     * pn=..., ss=0, ...], whereas the accessors above are sorted alphabetically.
     */
    @Override
    public String toString() {
        return new StringBuilder("PackageNameModel [")
                .append("_id=").append(_id)
                .append(", pn=").append(pn)
                .append(", ss=").append(ss)
                .append(", nf=").append(nf)
                .append(", mn=").append(mn)
                .append(", fw=").append(fw)
                .append(", sm=").append(sm)
                .append(", cp=").append(cp)
                .append(", wn=").append(wn)
                .append(", rps=").append(rps)
                .append(", rm=").append(rm)
                .append(", rc=").append(rc)
                .append(", bm=").append(bm)
                .append(", cm=").append(cm)
                .append(", pl=").append(pl)
                .append(", al=").append(al)
                .append(", mr=").append(mr)
                .append("]")
                .toString();
    }

}
