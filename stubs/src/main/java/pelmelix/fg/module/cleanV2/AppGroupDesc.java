/*
 * Stand-in for the cleaning SDK's group description (pelmelix.fg, not served by any registry):
 * what a group id on a RubbishEntity means.
 */
package pelmelix.fg.module.cleanV2;

public class AppGroupDesc {
    public int mGroupId;
    public String mTitle;
    public String mDesc;

    AppGroupDesc(int groupId, String title, String desc) {
        mGroupId = groupId;
        mTitle = title;
        mDesc = desc;
    }
}
