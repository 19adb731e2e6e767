package com.tallalix.mylibrary;

public final class R {
    private R() {
    }
}
