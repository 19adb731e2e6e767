/*
 * Stand-in for the cleaning SDK's scan result (pelmelix.fg, not served by any registry): the
 * entries of one scan by kind. Plain fields, so Gson can store and restore it.
 */
package pelmelix.fg.module.cleanV2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RubbishHolder {
    private List<RubbishEntity> mApkRubbishes = new ArrayList<>();
    /** Keyed by kind: "empty_dir", "temp", "log". */
    private Map<String, RubbishEntity> mSystemRubbishes = new LinkedHashMap<>();
    /** Disk scan: keyed by package. Chat-app scan: keyed by "package:groupId". */
    private Map<String, RubbishEntity> mInstallRubbishes = new LinkedHashMap<>();
    /** Keyed by package. */
    private Map<String, RubbishEntity> mUnInstallRubbishes = new LinkedHashMap<>();

    public List<RubbishEntity> getmApkRubbishes() {
        return mApkRubbishes;
    }

    public Map<String, RubbishEntity> getmSystemRubbishes() {
        return mSystemRubbishes;
    }

    public Map<String, RubbishEntity> getmInstallRubbishes() {
        return mInstallRubbishes;
    }

    public Map<String, RubbishEntity> getmUnInstallRubbishes() {
        return mUnInstallRubbishes;
    }

    List<RubbishEntity> all() {
        List<RubbishEntity> all = new ArrayList<>(mApkRubbishes);
        all.addAll(mSystemRubbishes.values());
        all.addAll(mInstallRubbishes.values());
        all.addAll(mUnInstallRubbishes.values());
        return all;
    }

    public long getAllRubbishFileSize() {
        long size = 0;
        for (RubbishEntity entity : all()) {
            size += entity.getSize();
        }
        return size;
    }

    public long getSuggetRubbishFileSize() {
        long size = 0;
        for (RubbishEntity entity : all()) {
            if (entity.isSuggest()) {
                size += entity.getSize();
            }
        }
        return size;
    }
}
