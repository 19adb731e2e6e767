package com.baidu.location;

/**
 * Judges Wi-Fi scans and smooths the locations reported between them.
 */
interface ScanStateListener {
    /** True when the scan's access points are mostly those seen before. */
    boolean isScanStable(WifiScanner.ScanSnapshot snapshot);

    /** Returns 2 when the location may be reported (smoothed in place), 3 to keep the last one, 1 on error. */
    int smoothLocation(BDLocation location);
}
