package rule;

import java.util.List;

/**
 * One server rule for the package installer: which installers (calpkg) may install which apps
 * (apkpkg), "*" matching any, and the install flag that follows. Higher priority rules come first.
 */
public final class InstallRule implements Comparable<InstallRule> {
    public final String calpkg;
    public final String apkpkg;
    public final int flag;
    public final int priority;
    public final List<String> calpkgList;
    public final List<String> apkpkgList;

    public InstallRule(String calpkg, String apkpkg, int flag, int priority, List<String> calpkgList,
                       List<String> apkpkgList) {
        this.calpkg = calpkg;
        this.apkpkg = apkpkg;
        this.flag = flag;
        this.priority = priority;
        this.calpkgList = calpkgList;
        this.apkpkgList = apkpkgList;
    }

    @Override
    public int compareTo(InstallRule other) {
        return Integer.compare(other.priority, priority);
    }
}
