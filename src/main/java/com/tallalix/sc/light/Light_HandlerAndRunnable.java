/*
 * Plain holder for a Handler, a Runnable, a package name and an integer state. It has no logic
 * beyond getters, setters and a toString that prints all four fields, and nothing in it links the
 * fields to one another or checks them.
 */
package com.tallalix.sc.light;

import android.os.Handler;

public class Light_HandlerAndRunnable {
    private Handler handler;
    private Runnable rb;
    private String packageName;
    /**
     * An int, unlike the boolean state of Light_AppInfo; what its values mean is up to whoever
     * calls setState.
     */
    private int state;

    public Handler getHandler() {
        return handler;
    }

    public String getPackageName() {
        return packageName;
    }

    public Runnable getRb() {
        return rb;
    }

    public int getState() {
        return state;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRb(Runnable rb) {
        this.rb = rb;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Light_HandlerAndRunnable [handler=" + handler + ", rb=" + rb + ", packageName=" + packageName + ", state=" + state + "]";
    }
}
