package com.obtezo.security.service.pushsystem.bean;

import java.io.Serializable;
import java.util.List;

public class FunctionsSwitchBean implements Serializable {


    public int code;
    public int version;
    public boolean success;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public int flag;
        public String key;


    }
}
