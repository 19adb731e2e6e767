package com.tallalix.sc.common.buried.utils;

/**
 * Plain holder for one collection record. No setter validates, so any int or long is accepted and
 * string fields may stay null.
 */
public class BS_BP {
    private int             ac_id;//id
	private String xm;//应用名
	private String m_cd;//包名
    private int             ch2_id;//类型
    private int             col_id;//采集id
    private int             col_d;//被采集次数
    /**
     * No order between s_dt and e_dt is enforced here.
     */
    private long            s_dt;//采集开始时间
    private long            e_dt;//采集结束时间
    public int getAc_id() {
        return ac_id;
    }
    public int getCh2_id() {
        return ch2_id;
    }
    public int getCol_d() {
        return col_d;
    }
    public int getCol_id() {
        return col_id;
    }
    public long getE_dt() {
        return e_dt;
    }
    public String getM_cd() {
        return m_cd;
    }
    public long getS_dt() {
        return s_dt;
    }
    public String getXm() {
        return xm;
    }
    public void setAc_id(int ac_id) {
        this.ac_id = ac_id;
    }
    public void setCh2_id(int ch2_id) {
        this.ch2_id = ch2_id;
    }
    public void setCol_d(int col_d) {
        this.col_d = col_d;
    }
    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }
    public void setE_dt(long e_dt) {
        this.e_dt = e_dt;
    }
    public void setM_cd(String m_cd) {
        this.m_cd = m_cd;
    }
    public void setS_dt(long s_dt) {
        this.s_dt = s_dt;
    }
    public void setXm(String xm) {
        this.xm = xm;
    }
    @Override
    public String toString() {
        // Null string fields print as "null", and every field is included.
        return "BS_BP [ac_id=" + ac_id + ", xm=" + xm + ", m_cd=" + m_cd + ", ch2_id=" + ch2_id + ", col_id=" + col_id
                + ", col_d=" + col_d + ", s_dt=" + s_dt + ", e_dt=" + e_dt + "]";
    }
}
