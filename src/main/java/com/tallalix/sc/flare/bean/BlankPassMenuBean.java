/*
 * Menu entry data: icon and title resource ids, a group name and a count, all filled by the
 * constructor.
 */
package com.tallalix.sc.flare.bean;

public class BlankPassMenuBean {
    public int iconId;
    public int titleId;
    public String groupName;
    public int count;

    public BlankPassMenuBean(int iconId, int titleId, String groupName, int count) {
        this.titleId = titleId;
        this.iconId = iconId;
        this.groupName = groupName;
        this.count = count;
    }
}
