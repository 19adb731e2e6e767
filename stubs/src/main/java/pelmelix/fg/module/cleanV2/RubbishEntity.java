/*
 * Stand-in for the cleaning SDK's result entry (pelmelix.fg, not served by any registry): one
 * group of paths with its owner, size and advice. Plain fields, so Gson can store and restore it.
 */
package pelmelix.fg.module.cleanV2;

import java.util.ArrayList;
import java.util.List;

public class RubbishEntity {
    /** Cache of an installed app (Android/data/<pkg>/cache), or a chat app's files by type. */
    static final int TYPE_APP = 0;
    /** System rubbish: empty folders, temp and log files. */
    static final int TYPE_SYSTEM = 1;
    /** A leftover APK file. */
    static final int TYPE_APK = 2;
    /** The Android/data (and obb) folders of an app that is no longer installed. */
    static final int TYPE_UNINSTALLED = 4;

    private List<String> mRubbishKey = new ArrayList<>();
    private long mSize;
    private int mRubbishType;
    private String mPackageName;
    private String mAppName;
    private String mDescription;
    private boolean mSuggest;
    /** 1 when the app chose the entry for cleanRubbish; nothing is chosen until the app says so. */
    private int mStatus;
    private Integer[] mGroupIds;
    private int mFileType;

    RubbishEntity(int rubbishType, String packageName, String appName, String description, boolean suggest) {
        mRubbishType = rubbishType;
        mPackageName = packageName;
        mAppName = appName;
        mDescription = description;
        mSuggest = suggest;
    }

    void add(String path, long size) {
        mRubbishKey.add(path);
        mSize += size;
    }

    /** A chat-app entry: its group is also its file type. */
    void setGroup(int groupId) {
        mGroupIds = new Integer[]{groupId};
        mFileType = groupId;
    }

    /** The paths of this entry (files, or folders deleted whole). */
    public List<String> getRubbishKey() {
        return mRubbishKey;
    }

    public long getSize() {
        return mSize;
    }

    public int getRubbishType() {
        return mRubbishType;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isSuggest() {
        return mSuggest;
    }

    boolean isChosen() {
        return mStatus == 1;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /** Group ids for getGroupInfo, or null for a disk-scan entry. */
    public Integer[] getmGroupIds() {
        return mGroupIds;
    }

    public int getmFileType() {
        return mFileType;
    }
}
