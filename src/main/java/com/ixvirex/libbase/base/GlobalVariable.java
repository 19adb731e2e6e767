package com.ixvirex.libbase.base;

import org.litepal.crud.DataSupport;

/** A key/value row kept by LitePal (table "globalvariable"). */
public class GlobalVariable extends DataSupport {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
