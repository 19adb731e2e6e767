/*
 * Payload that CommonStatistic.mcpEvent fills and serializes to JSON: a device snapshot, the
 * reporting source, a free-form active object and an extra string. Setters only assign the public
 * fields.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;

public class McpCountBean implements Serializable {
    public Base base; //基础字段
    public String source; //包名，属于哪个app
    /**
     * Typed Object, so Gson writes whatever the caller's runtime object holds, such as a map or a
     * bean.
     */
    public Object active;
    public String extra;

    public void setBase(Base base) {
        this.base = base;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public class Base implements Serializable {

        private String chipid;//唯一识别标识
        private int sdkVersion;//SDK版本
        private String securityVersionName;//代码版本名
        private int securityVersionCode;//代码版本号
        private int encryption_flag = 1;//是否加密传输，加密为1，非加密为0, 此处值固定为1
        private String channel;//渠道
        private String custorm;//客户
        private String model;

        /**
         * All values are read once here, so each bean records the device and app state at the
         * moment it is built, not when it is sent.
         */
        public Base(Context context) {
            this.chipid = CommonDeviceInfo.getChipId(true);
            this.channel = CommonDeviceInfo.getProperties("ro.build.freemeos_channel_no");
            this.custorm = CommonDeviceInfo.getProperties("ro.build.freemeos_customer_no");
            this.model = CommonDeviceInfo.getProperties("ro.build.freemeos_customer_br");
            this.securityVersionName = CommonPackage.getVersionName(context);
            this.securityVersionCode = CommonPackage.getVersionCode(context);
            this.sdkVersion = Build.VERSION.SDK_INT;
        }

    }
}
