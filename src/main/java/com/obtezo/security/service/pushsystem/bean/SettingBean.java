package com.obtezo.security.service.pushsystem.bean;

import java.io.Serializable;
import java.util.List;

public class SettingBean implements Serializable {

    public static final long serialVersionUID = 1L;

    public BlocksBean blocks;

    public String connectTime;
    public int code;
    public int version;
    public boolean success;
    public String message;

    public List<PackageNamesBean> packageNames;

    public static class BlocksBean implements Serializable{

        public BundleBean bundle;
        public List<NoticesBean> notices;
        public List<InstallRecomBean> installRecom;

        public static class BundleBean implements Serializable {

            public int showCount;
            public List<ApplicationsBean> applications;
            public int reinstall;
            public int advertId;
            public int status;

            public static class ApplicationsBean implements Serializable {

                public String name;
                public String url;
                public String packageName;

                public String md5;

                public int id;
                public int sort;

            }
        }

        public static class NoticesBean implements Serializable {

            public int advertId;
            public int downloadHints;
            public String fileUrl;
            public String title;
            public String showPeriod;
            public String packageName;
            public List<Integer> types;
            public String iconUrl;
            public int fileType;
            public String imgUrl;
            public String description;
            public String md5;


        }

        public static class InstallRecomBean implements Serializable {

            public String applicationName;
            public String downloadUrl;
            public String packageName;
            public List<Integer> types;

        }
    }

    public static class PackageNamesBean implements Serializable {

        public int typeId;
        public String typeName;
        public List<String> appArray;


    }
}
