/*
 * Holds a server reply as plain mutable objects: a top-level result, channel, rate and varsion,
 * plus a list of DataBean entries. Each DataBean groups package-name lists for many features, a
 * list of version records and one permission record. Every class here stores what its setters are
 * given and returns it from its getters unchanged, with no checks or copies, except CtBean.getPkg,
 * which adds a suffix when read. Until set, fields keep Java's defaults: 0 for int and null for
 * references. Every nested class is static, so each can be created and filled without an enclosing
 * instance.
 */
package com.tallalix.sc.common.data;


import java.util.List;

/**
 * 服务器响应数据
 */
public class C_ServerResponse {

    /**
     * No method here reads or interprets result, channel or rate; they only carry what setResult,
     * setChannel and setRate were given, or 0 and null if never set.
     */
    private int result;
    private String channel;
    private int rate;
    /**
     * The field and both accessors are spelled varsion, so a rename must change all three
     * together, along with any outside code that uses those names.
     */
    private int varsion;

    /**
     * getData returns the stored list itself, not a copy, so a caller that adds or removes entries
     * changes this response's contents; before setData is called it returns null.
     */
    private List<DataBean> data;

    public String getChannel() {
        return channel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getRate() {
        return rate;
    }

    public int getResult() {
        return result;
    }

    public int getVarsion() {
        return varsion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setVarsion(int varsion) {
        this.varsion = varsion;
    }

    /**
     * One element of data. Every field except permission is a list, so a section that was never
     * set reads as null rather than as an empty list, and callers must check for that before
     * iterating.
     */
    public static class DataBean {

        private List<AdvertisingBean> advertising;
        private List<ApplicationCleanBean> applicationClean;
        private List<AsBean> as;
        private List<AsiBean> asi;
        private List<AsuiBean> asui;
        /**
         * The field is named autoStartBackground, but its accessors are getAutoStartAppList and
         * setAutoStartAppList, so code that works from field names sees a different name than code
         * that calls the accessors.
         */
        private List<AutoStartAppListBean> autoStartBackground;
        private List<CtBean> ct;
        private List<DiBean> di;
        /**
         * The element type is DynamicIslandnc, the only element class here without a Bean suffix,
         * and its accessors add AppList to the name.
         */
        private List<DynamicIslandnc> dynamicIslandnc;
        private List<FmBean> fm;
        private List<HomeBean> home;
        private List<InstallAppListBean> installAppList;
        /**
         * Stored as installShortcut but exposed as getShortcutAppList and setShortcutAppList;
         * renaming either side alone breaks the pairing.
         */
        private List<ShortcutAppListBean> installShortcut;
        private List<LockscreenBean> lockscreen;
        private List<LockscreenHideListBean> lockscreenHideList;
        private List<LockscreenWhiteListBean> lockscreenWhiteList;
        private List<NmBean> nm;
        /**
         * Unlike its neighbours this is a single object rather than a list, and it holds its own
         * two lists.
         */
        private PermissionBean permission;
        /**
         * A list of version records; nothing in DataBean reads these numbers or compares them with
         * anything.
         */
        private List<VersionAllBean> versionAll;
        private List<VirusKillListBean> virusKillList;

        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        public List<ApplicationCleanBean> getApplicationClean() {
            return applicationClean;
        }

        public List<AsBean> getAs() {
            return as;
        }

        public List<AsiBean> getAsi() {
            return asi;
        }

        public List<AsuiBean> getAsui() {
            return asui;
        }

        public List<AutoStartAppListBean> getAutoStartAppList() {
            return autoStartBackground;
        }

        public List<CtBean> getCt() {
            return ct;
        }

        public List<DiBean> getDi() {
            return di;
        }

        public List<DynamicIslandnc> getDynamicIslandncAppList() {
            return dynamicIslandnc;
        }

        public List<FmBean> getFm() {
            return fm;
        }

        public List<HomeBean> getHome() {
            return home;
        }

        public List<InstallAppListBean> getInstallAppList() {
            return installAppList;
        }

        public List<LockscreenBean> getLockscreen() {
            return lockscreen;
        }

        public List<LockscreenHideListBean> getLockscreenHideList() {
            return lockscreenHideList;
        }

        public List<LockscreenWhiteListBean> getLockscreenWhiteList() {
            return lockscreenWhiteList;
        }

        public List<NmBean> getNm() {
            return nm;
        }

        public PermissionBean getPermission() {
            return permission;
        }

        public List<ShortcutAppListBean> getShortcutAppList() {
            return installShortcut;
        }

        public List<VersionAllBean> getVersionAll() {
            return versionAll;
        }

        public List<VirusKillListBean> getVirusKillList() {
            return virusKillList;
        }

        public void setAdvertising(List<AdvertisingBean> advertising) {
            this.advertising = advertising;
        }

        public void setApplicationClean(List<ApplicationCleanBean> applicationClean) {
            this.applicationClean = applicationClean;
        }

        public void setAs(List<AsBean> as) {
            this.as = as;
        }

        public void setAsi(List<AsiBean> asi) {
            this.asi = asi;
        }

        public void setAsui(List<AsuiBean> asui) {
            this.asui = asui;
        }

        public void setAutoStartAppList(List<AutoStartAppListBean> autoStartBackground) {
            this.autoStartBackground = autoStartBackground;
        }

        public void setCt(List<CtBean> ct) {
            this.ct = ct;
        }

        public void setDi(List<DiBean> di) {
            this.di = di;
        }

        public void setDynamicIslandncAppList(List<DynamicIslandnc> dynamicIslandnc) {
            this.dynamicIslandnc = dynamicIslandnc;
        }

        public void setFm(List<FmBean> fm) {
            this.fm = fm;
        }

        public void setHome(List<HomeBean> home) {
            this.home = home;
        }

        public void setInstallAppList(List<InstallAppListBean> installAppList) {
            this.installAppList = installAppList;
        }

        public void setLockscreen(List<LockscreenBean> lockscreen) {
            this.lockscreen = lockscreen;
        }

        public void setLockscreenHideList(List<LockscreenHideListBean> lockscreenHideList) {
            this.lockscreenHideList = lockscreenHideList;
        }

        public void setLockscreenWhiteList(List<LockscreenWhiteListBean> lockscreenWhiteList) {
            this.lockscreenWhiteList = lockscreenWhiteList;
        }

        public void setNm(List<NmBean> nm) {
            this.nm = nm;
        }

        public void setPermission(PermissionBean permission) {
            this.permission = permission;
        }

        public void setShortcutAppList(List<ShortcutAppListBean> installShortcut) {
            this.installShortcut = installShortcut;
        }

        public void setVersionAll(List<VersionAllBean> versionAll) {
            this.versionAll = versionAll;
        }

        public void setVirusKillList(List<VirusKillListBean> virusKillList) {
            this.virusKillList = virusKillList;
        }

        /**
         * Shares pkg, show and state with FmBean, AsBean and CtBean, and is the only one of the
         * four with a fourth int, value, which is 0 until setValue is called.
         */
        public static class NmBean {

            private String pkg;
            private int show;
            private int state;
            private int value;


            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public int getValue() {
                return value;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setValue(int value) {
                this.value = value;
            }


        }

        /**
         * One of the single-field beans here that hold only a package name string. Each is a
         * separate type, so a list of one cannot be stored in a field typed for another.
         */
        public static class ApplicationCleanBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Eighteen int version numbers, each 0 until its setter runs. No method here compares them
         * or links them to the DataBean lists; they are only stored and returned.
         */
        public static class VersionAllBean {

            private int acver;
            private int adver;
            /**
             * alsver has no accessor under its own name; it is read and written through
             * getInstallAppListver and setInstallAppListver.
             */
            private int alsver;
            private int asiver;
            private int asuiver;
            private int asver;
            /**
             * asbgver is reached through getAutoStartAppListver and setAutoStartAppListver.
             */
            private int asbgver;
            private int ctver;
            private int diver;
            /**
             * dsncver is reached through getDynamicIslandncListver and setDynamicIslandncListver.
             */
            private int dsncver;
            private int fwver;
            private int homever;
            private int lcver;
            private int nmver;
            private int lswlver;
            private int permissionver;
            /**
             * sctver is reached through getShortcutAppListver and setShortcutAppListver.
             */
            private int sctver;
            private int vklver;

            public int getAcver() {
                return acver;
            }

            public int getAdver() {
                return adver;
            }

            public int getAsiver() {
                return asiver;
            }

            public int getAsuiver() {
                return asuiver;
            }

            public int getAsver() {
                return asver;
            }

            public int getAutoStartAppListver() {
                return asbgver;
            }

            public int getCtver() {
                return ctver;
            }

            public int getDiver() {
                return diver;
            }

            public int getDynamicIslandncListver() {
                return dsncver;
            }

            public int getFwver() {
                return fwver;
            }

            public int getHomever() {
                return homever;
            }

            public int getInstallAppListver() {
                return alsver;
            }

            public int getLcver() {
                return lcver;
            }

            public int getLswlver() {
                return lswlver;
            }

            public int getNmver() {
                return nmver;
            }

            public int getPermissionver() {
                return permissionver;
            }

            public int getShortcutAppListver() {
                return sctver;
            }

            public int getVklver() {
                return vklver;
            }

            public void setAcver(int acver) {
                this.acver = acver;
            }

            public void setAdver(int adver) {
                this.adver = adver;
            }

            public void setAsiver(int asiver) {
                this.asiver = asiver;
            }

            public void setAsuiver(int asuiver) {
                this.asuiver = asuiver;
            }

            public void setAsver(int asver) {
                this.asver = asver;
            }

            public void setAutoStartAppListver(int asbgver) {
                this.asbgver = asbgver;
            }

            public void setCtver(int ctver) {
                this.ctver = ctver;
            }

            public void setDiver(int diver) {
                this.diver = diver;
            }

            public void setDynamicIslandncListver(int dsncver) {
                this.dsncver = dsncver;
            }

            public void setFwver(int fwver) {
                this.fwver = fwver;
            }

            public void setHomever(int homever) {
                this.homever = homever;
            }

            public void setInstallAppListver(int alsver) {
                this.alsver = alsver;
            }

            public void setLcver(int lcver) {
                this.lcver = lcver;
            }

            public void setNmver(int nmver) {
                this.nmver = nmver;
            }

            public void setLswlver(int lswlver) {
                this.lswlver = lswlver;
            }

            public void setPermissionver(int permissionver) {
                this.permissionver = permissionver;
            }

            public void setShortcutAppListver(int sctver) {
                this.sctver = sctver;
            }

            public void setVklver(int vklver) {
                this.vklver = vklver;
            }
        }

        /**
         * Pairs a package name with an md5 string, the same shape as AsiBean. Both are stored as
         * given, so nothing here checks that md5 has any length or format.
         */
        public static class AsuiBean {

            private String md5;
            private String pkg;

            public String getMd5() {
                return md5;
            }

            public String getPkg() {
                return pkg;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Holds only pkg, like LockscreenWhiteListBean and LockscreenBean, yet is a distinct type,
         * so lists of the three are not interchangeable.
         */
        public static class LockscreenHideListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        public static class LockscreenWhiteListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * The only bean here that declares its own constructors.
         */
        public static class LockscreenBean {

            private String pkg;

            /**
             * Builds an entry in one step: new LockscreenBean("a.b.c") gives getPkg() == "a.b.c"
             * without a separate setPkg call.
             */
            public LockscreenBean(String pkg) {
                this.pkg = pkg;
            }

            /**
             * Declaring the one-argument constructor removes Java's implicit no-argument one, so
             * this empty constructor is what still allows new LockscreenBean() followed by setPkg;
             * with it, pkg stays null.
             */
            public LockscreenBean() {
            }

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        public static class DiBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * Same md5-plus-pkg shape as AsuiBean, with both strings kept exactly as set.
         */
        public static class AsiBean {

            private String md5;
            private String pkg;

            public String getMd5() {
                return md5;
            }

            public String getPkg() {
                return pkg;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * pkg with two int flags, show and state, each 0 until set; nothing here gives any value
         * of show or state a meaning.
         */
        public static class FmBean {

            private String pkg;
            private int show;
            private int state;

            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

        }

        /**
         * Same three fields as FmBean and AsBean, but its getter does not return pkg as stored.
         */
        public static class CtBean {


            private String pkg;
            private int show;
            private int state;



            /**
             * Builds a new string on every call: a stored "a.b.c" reads as "a.b.c_0", and a pkg
             * that was never set reads as "null_0", because Java string concatenation turns null
             * into the text null, so this getter never returns null.
             */
            public String getPkg() {

                return pkg + "_" + 0;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                // The stored value is the input as given. getPkg then appends "_0" to that
                // stored value on every read, so what setPkg is given and what getPkg returns differ.
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

        }

        /**
         * Holds only a package name string, null until setPkg is called.
         */
        public static class VirusKillListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * pkg, show and state stored and returned unchanged; unlike CtBean, getPkg here gives back
         * exactly what was set.
         */
        public static class AsBean {

            private String pkg;
            private int show;
            private int state;


            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

        }

        /**
         * Holds only a package name string, stored as given.
         */
        public static class AdvertisingBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Element type of the dynamicIslandnc list; it holds only pkg, null until set.
         */
        public static class DynamicIslandnc {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Element type of the autoStartBackground field, which callers reach through
         * getAutoStartAppList.
         */
        public static class AutoStartAppListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * Element type of the installShortcut field, which callers reach through
         * getShortcutAppList.
         */
        public static class ShortcutAppListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * Element type of installAppList. Its field and accessors share the name, unlike the
         * auto-start and shortcut lists.
         */
        public static class InstallAppListBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * Holds only a package name string, null until set.
         */
        public static class HomeBean {

            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

        }

        /**
         * Groups two lists that are set and read on their own: app entries with package names and
         * type entries with perName strings. Nothing here pairs an app with a type, and either
         * list is null until set.
         */
        public static class PermissionBean {

            private List<AppBean> app;
            private List<TypeBean> type;

            public List<AppBean> getApp() {
                return app;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public void setApp(List<AppBean> app) {
                this.app = app;
            }

            public void setType(List<TypeBean> type) {
                this.type = type;
            }

            /**
             * One perName string, stored and returned as given.
             */
            public static class TypeBean {

                private String perName;

                public String getPerName() {
                    return perName;
                }

                public void setPerName(String perName) {
                    this.perName = perName;
                }

            }

            /**
             * One package name string, stored and returned unchanged; used as the element type of
             * PermissionBean.app.
             */
            public static class AppBean {

                private String pkg;

                public String getPkg() {
                    return pkg;
                }

                public void setPkg(String pkg) {
                    this.pkg = pkg;
                }

            }

        }

    }
}
