/*
 * Describes one row of the virus scan list: the text shown, a check status, a scanner phase and
 * whether the item is a risk. The status helpers compare status against the CHECKING constants.
 * The scanner helpers compare scannerType, which CT_VirusAdapter reads to pick icons.
 */
package com.tallalix.sc.clean.task.vrius.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 杀毒列表
 */

public class VriusScannerBean implements MultiItemEntity {

    public static final int SCANNER_DEFULT_TYPE = 0;             //默认
    public static final int SCANNER_DONE_TYPE = 1;               //扫描完成
    public static final int SCANNER_START_CLEAN_TYPE = 2;         //开始清动画

    public static final int CHECKING_STATUS = 0;      //正在检测
    public static final int CHECKING_ERROR_STATUS = 1;      //检测错误的包
    public static final int CHECKING_SUCCESS_STATUS = 2;      //检测成功的包
    public static final int CLEANING_UP_STATUS = 3;      //正在清理
    public String title;
    public int status;
    /**
     * The constructor does not set this, so it starts at 0, the default phase, until
     * setScannerType is called.
     */
    public int scannerType;
    public boolean isRisk;

    public VriusScannerBean(String title, int status, boolean isRisk) {
        this.title = title;
        this.status = status;
        this.isRisk = isRisk;
    }

    public boolean getCheckingErrorStatus() {
        return status == CHECKING_ERROR_STATUS;
    }

    public boolean getCheckingStatus() {
        return status == CHECKING_STATUS;
    }

    public boolean getCheckingSuccessStatus() {
        return status == CHECKING_SUCCESS_STATUS;
    }

    public boolean getCleaningUpStatus() {
        return status == CLEANING_UP_STATUS;
    }


    public boolean isScannerClearType() {
        return scannerType == SCANNER_START_CLEAN_TYPE;
    }


    public boolean isScannerDoneType() {
        return scannerType == SCANNER_DONE_TYPE;
    }


    /**
     * Always 0, so a multi-type adapter would give every row the same view type.
     */
    @Override
    public int getItemType() {
        return SCANNER_DEFULT_TYPE;
    }

    public void setScannerType(int scannerType) {
        this.scannerType = scannerType;
    }
}
