/*
 * Plain data holder for one power profile, with public fields that Power serializes to and from
 * JSON with Gson; models holds the name that Power uses to find and replace entries.
 */
package com.android.ui.savermodel.power.entity;

public class PowerModel implements Cloneable{
    public String models;
    public int screentype;
    public int screenLevel;
    public int autoCloseScreen;
    public boolean wifi;
    public boolean mobileFlow;
    public int sound;
    public boolean bluethooth;
    public boolean location;
    public boolean touch;

    @Override
    public String toString() {
        return "PowerModel{" +
                "models='" + models + '\'' +
                ", screentype=" + screentype +
                ", screenLevel=" + screenLevel +
                ", autoCloseScreen=" + autoCloseScreen +
                ", wifi=" + wifi +
                ", mobileFlow=" + mobileFlow +
                ", sound=" + sound +
                ", bluethooth=" + bluethooth +
                ", location=" + location +
                ", touch=" + touch +
                '}';
    }

    @Override
    public PowerModel clone() {
        PowerModel model = null;
        try {
            // Object.clone copies every field; the fields are primitives and an immutable String,
            // so the copy can be changed without affecting the original.
            model = (PowerModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }
}
