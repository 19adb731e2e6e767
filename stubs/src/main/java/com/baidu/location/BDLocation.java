/*
 * Stand-in for the Baidu location SDK's location result (com.baidu.location.BDLocation; the SDK
 * is not served by any registry here): a plain holder of the type, accuracy radius and position.
 */
package com.baidu.location;

public class BDLocation {
    private int locType;
    private float radius;
    private double latitude;
    private double longitude;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
