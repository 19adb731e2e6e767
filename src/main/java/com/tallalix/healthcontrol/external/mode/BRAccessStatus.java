package com.tallalix.healthcontrol.external.mode;

/** Browser access mode; the value is the "type" of the matching web_url_filter rows. */
public enum BRAccessStatus {
    UNKNOW(0),
    WHITE_LIST(1),
    BLACK_LIST(2);

    private final int value;

    BRAccessStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
