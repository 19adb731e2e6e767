/*
 * Holds a nested, mutable record like Ppermission_Data_Model: a top-level rate and result, plus a
 * list of DataBean entries. Each entry has a channel, creation time, id, its own rate, result and
 * version, and a list of JsonAppsBean rows. Each JsonAppsBean pairs a String pn with eleven int
 * fields, ten named after device features plus isDisplay. Every member is a plain getter/setter
 * pair with no validation or copying; ints default to 0, and Strings and lists default to null
 * until set. Only JsonAppsBean overrides toString, giving a readable dump of one row.
 */
package com.tallalix.sc.smart.permission.utils;

import java.util.List;

public class SmartPermission_Data_Model {
    private int rate;
    private int result;
    /**
     * data is stored and returned as the same list object, so edits made to the list returned by
     * getData change what this object holds.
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
        private String channel;
        private String createTime;
        private int id;
        private int rate;
        /**
         * DataBean repeats result and rate from the outer class as independent fields; setting one
         * level leaves the other unchanged.
         */
        private int result;
        private int version;
        /**
         * jsonApps is null until setJsonApps is called, so callers iterating it need a null check.
         */
        private List<JsonAppsBean> jsonApps;

        public String getChannel() {
            return channel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public List<JsonAppsBean> getJsonApps() {
            return jsonApps;
        }

        public int getRate() {
            return rate;
        }

        public int getResult() {
            return result;
        }

        public int getVersion() {
            return version;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJsonApps(List<JsonAppsBean> jsonApps) {
            this.jsonApps = jsonApps;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public static class JsonAppsBean {
            private int calendar;
            private int camera;
            private int contacts;
            private int location;
            private int microphone;
            private int phone;
            /**
             * pn is the only String field in this bean and the only value that toString wraps in
             * quotes.
             */
            private String pn;
            private int sendSms;
            private int sensors;
            private int sms;
            private int storage;
            /**
             * isDisplay is an int like the other flags, not a boolean, so any int value is stored
             * and returned unchanged, not just 0 or 1.
             */
            private int isDisplay;

            public int getCalendar() {
                return calendar;
            }

            public int getCamera() {
                return camera;
            }

            public int getContacts() {
                return contacts;
            }

            public int getIsDisplay() {
                return isDisplay;
            }

            public int getLocation() {
                return location;
            }

            public int getMicrophone() {
                return microphone;
            }

            public int getPhone() {
                return phone;
            }

            public String getPn() {
                return pn;
            }

            public int getSendSms() {
                return sendSms;
            }

            public int getSensors() {
                return sensors;
            }

            public int getSms() {
                return sms;
            }

            public int getStorage() {
                return storage;
            }

            public void setCalendar(int calendar) {
                this.calendar = calendar;
            }

            public void setCamera(int camera) {
                this.camera = camera;
            }

            public void setContacts(int contacts) {
                this.contacts = contacts;
            }

            public void setIsDisplay(int isDisplay) {
                this.isDisplay = isDisplay;
            }

            public void setLocation(int location) {
                this.location = location;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public void setPhone(int phone) {
                this.phone = phone;
            }

            public void setPn(String pn) {
                this.pn = pn;
            }

            public void setSendSms(int sendSms) {
                this.sendSms = sendSms;
            }

            public void setSensors(int sensors) {
                this.sensors = sensors;
            }

            public void setSms(int sms) {
                this.sms = sms;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            /**
             * Builds the text by string concatenation in a fixed order that differs from the
             * declaration order, beginning with sensors. pn is wrapped in single quotes, so a null
             * pn prints as 'null' with the quotes. For example, with only camera=1 and pn="x" set,
             * the output begins JsonAppsBean{sensors=0, isDisplay=0, phone=0, microphone=0,
             * location=0, camera=1, pn='x', and every remaining field shows 0.
             */
            @Override
            public String toString() {
                return "JsonAppsBean{" +
                        "sensors=" + sensors +
                        ", isDisplay=" + isDisplay +
                        ", phone=" + phone +
                        ", microphone=" + microphone +
                        ", location=" + location +
                        ", camera=" + camera +
                        ", pn='" + pn + '\'' +
                        ", sms=" + sms +
                        ", sendSms=" + sendSms +
                        ", contacts=" + contacts +
                        ", calendar=" + calendar +
                        ", storage=" + storage +
                        '}';
            }
        }
    }
}
