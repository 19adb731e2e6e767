package com.baidu.location;

/**
 * Thresholds of the GPS quality assessment and the location smoothing. For each pair, a value on
 * the good side of the first decides "good" (1), one past the second decides "poor" (4).
 */
final class LocationConfig {
    private LocationConfig() {
    }

    // satellites used in the fix (GGA field 7): good from 7, poor at 3 or fewer
    static final int levelHigh = 7;
    static final int levelLow = 3;

    // position dilution of precision (GSA): good at 2 or below, poor from 6
    static final double lonLow = 2.0;
    static final double lonHigh = 6.0;

    // horizontal dilution of precision (GSA): good at 1.5 or below, poor from 5
    static final double latLow = 1.5;
    static final double latHigh = 5.0;

    // a satellite counts as strong from 30 dB-Hz; good with 6 strong, poor with 2 or fewer
    static final int snrThreshold = 30;
    static final int goodSatelliteHigh = 6;
    static final int goodSatelliteLow = 2;

    // distance of the weighted mean sky direction from the zenith: small when spread evenly
    static final double radiusLow = 10.0;
    static final double radiusHigh = 50.0;

    // share of a Wi-Fi scan's access points already seen for the scan to count as stable
    static final double overlapRatio = 0.8;
    static final long scanIntervalMs = 10000L;

    // smoothed points cover this window; a mean closer than this many meters keeps the last one
    static final long locationWindowMs = 30000L;
    static final float smoothingDistance = 10.0f;
}
