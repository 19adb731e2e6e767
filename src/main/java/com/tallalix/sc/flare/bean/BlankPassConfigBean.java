/*
 * Serializable settings with a version and separate open and close string lists.
 */
package com.tallalix.sc.flare.bean;

import java.io.Serializable;
import java.util.List;

public class BlankPassConfigBean implements Serializable {
    public Integer ver;
    public List<String> open;
    public List<String> close;
}
