package com.tallalix.healthcontrol.external.mode;

/** The health-control data a client can observe; the code is what the health-control app sends. */
public enum DataType {
    TYPE_NEGATIVE_SCREEN(1),
    TYPE_GLOBAL_SEARCH(2),
    TYPE_FORBIND_APP(3),
    TYPE_WHITELIST_APP(4),
    TYPE_TIMEOUT_APP(5),
    TYPE_WEB_URI(6),
    TYPE_CONTACT(7),
    TYPE_DEVICE_BOUND(8),
    TYPE_TEEN_MODE(9),
    TYPE_INSTALL_APP(10),
    TYPE_UNINSTALL_APP(11);

    private final int value;

    DataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this code, or null. */
    public static DataType getByCode(int code) {
        for (DataType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return null;
    }
}
