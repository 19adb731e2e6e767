package com.tallalix.healthcontrol.external;

public final class R {

    private R() {
    }
}
