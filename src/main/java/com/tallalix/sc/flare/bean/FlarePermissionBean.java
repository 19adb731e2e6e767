/*
 * Permission entry data: icon and title resource ids plus a group name, all set by the
 * constructor.
 */
package com.tallalix.sc.flare.bean;

public class FlarePermissionBean {
    public int iconId;
    public int titleId;
    public String groupName;

    public FlarePermissionBean(int iconId, int titleId, String groupName) {
        this.iconId = iconId;
        this.titleId = titleId;
        this.groupName = groupName;
    }
}
