/*
 * Serializable config with a string whitelist plus splash and banner ad values.
 */
package com.tallalix.sc.flare.bean;

import java.io.Serializable;
import java.util.List;

public class FlareConfig implements Serializable {
    public List<String> whitelist;
    public Integer splash;//开屏广告
    public Integer banner;//横幅广告
}
