package com.obtezo.security.service.pushsystem.bean;

import java.io.Serializable;
import java.util.List;

public class CommonConfigBean implements Serializable {

    public List<DataBean> data;
    public int code;
    public int version;
    public boolean success;
    public String message;

    public static class DataBean implements Serializable{

        public String key;
        public String value;

    }
}
