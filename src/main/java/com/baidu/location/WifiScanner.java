package com.baidu.location;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Wi-Fi scan results as the location filter sees them.
 */
final class WifiScanner {
    private WifiScanner() {
    }

    static final class ScanSnapshot {
        final List<ScanResult> scanResults;

        ScanSnapshot(List<ScanResult> scanResults) {
            this.scanResults = scanResults;
        }
    }
}
