/*
 * Holds the two integer settings, version and frequency, read from the config row as one
 * serializable value; SP_Query_Manager.getConfigs fills it from a single cursor row.
 */
package com.tallalix.sc.common.db.permission;

import java.io.Serializable;

/**
 * 配置表
 *
 */
public class SP_ConfigModel implements Serializable {
    /**
     * A fixed id keeps serialized copies readable as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 3893919781125953188L;

    /**
     * 版本号
     */
    public int version;
    /**
     * 频率
     */
    public int frequency;

    public int getFrequency() {
        return frequency;
    }

    public int getVersion() {
        return version;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Produces, for example, ConfigModel [version=2, frequency=30] for logs.
        return new StringBuilder("ConfigModel [")
                .append("version=").append(version)
                .append(", frequency=").append(frequency)
                .append("]")
                .toString();
    }

}
