/*
 * Holds a nested, mutable record: a top-level result and rate, plus a list of DataBean entries.
 * Each entry carries several integer version fields, a channel, a creation-time string and three
 * lists of small single-string beans. Every type here only stores and returns values through
 * getter/setter pairs. Nothing validates, copies or derives data, so callers fill the objects
 * field by field and read them back in any order. Unset int fields read as 0, and unset String or
 * List fields read as null.
 */
package com.tallalix.sc.smart.permission.utils;

import java.util.List;

public class Ppermission_Data_Model {
    private int result;
    private int rate;
    /**
     * The list is kept by reference: setData stores the caller's list and getData returns that
     * same object, so a change made through either side is seen by both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getRate() {
        return rate;
    }

    public int getResult() {
        return result;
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

    public static class DataBean {
        private int asver;
        private int caver;
        private int permissionsver;
        /**
         * DataBean has its own rate, separate from the outer rate; nothing here links or compares
         * the two.
         */
        private int rate;
        /**
         * createTime is kept as an unparsed String, so no date format is checked when it is set.
         */
        private String createTime;
        private int id;
        private String channel;
        private int version;
        /**
         * All three config lists start as null and stay null unless their setter is called, so
         * readers must check for null as well as for empty before iterating.
         */
        private List<AutoStartconfigBean> autoStartconfig;
        private List<SecurityPermissionsconfigBean> securityPermissionsconfig;
        private List<CheckApplicationconfigBean> checkApplicationconfig;

        public int getAsver() {
            return asver;
        }

        public List<AutoStartconfigBean> getAutoStartconfig() {
            return autoStartconfig;
        }

        public int getCaver() {
            return caver;
        }

        public String getChannel() {
            return channel;
        }

        public List<CheckApplicationconfigBean> getCheckApplicationconfig() {
            return checkApplicationconfig;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getPermissionsver() {
            return permissionsver;
        }

        public int getRate() {
            return rate;
        }

        public List<SecurityPermissionsconfigBean> getSecurityPermissionsconfig() {
            return securityPermissionsconfig;
        }

        public int getVersion() {
            return version;
        }

        public void setAsver(int asver) {
            this.asver = asver;
        }

        public void setAutoStartconfig(List<AutoStartconfigBean> autoStartconfig) {
            this.autoStartconfig = autoStartconfig;
        }

        public void setCaver(int caver) {
            this.caver = caver;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCheckApplicationconfig(List<CheckApplicationconfigBean> checkApplicationconfig) {
            this.checkApplicationconfig = checkApplicationconfig;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPermissionsver(int permissionsver) {
            this.permissionsver = permissionsver;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSecurityPermissionsconfig(List<SecurityPermissionsconfigBean> securityPermissionsconfig) {
            this.securityPermissionsconfig = securityPermissionsconfig;
        }

        public void setVersion(int version) {
            this.version = version;
        }


        /**
         * AutoStartconfigBean and CheckApplicationconfigBean have the same single pkg field but
         * are distinct types, so a list of one cannot be assigned to a field typed for the other.
         */
        public static class AutoStartconfigBean {
            private String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * permissions holds a single String and is not parsed or split in this class.
         */
        public static class SecurityPermissionsconfigBean {
            private String permissions;

            public String getPermissions() {
                return permissions;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }
        }

        public static class CheckApplicationconfigBean {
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
