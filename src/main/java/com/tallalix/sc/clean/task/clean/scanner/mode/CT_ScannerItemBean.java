/*
 * Holds one scanner row's state. The title, a risk flag and an int value are given at
 * construction. A status code is read through four boolean getters, and a scanner type is read by
 * CT_ScannerItemAdapter to choose between the spinner and the done icon.
 */
package com.tallalix.sc.clean.task.clean.scanner.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CT_ScannerItemBean implements MultiItemEntity {
    public static final int CHECKING_ERROR_STATUS = 1;
    public static final int CHECKING_STATUS = 0;
    public static final int CHECKING_SUCCESS_STATUS = 2;
    public static final int CLEANING_UP_STATUS = 3;
    public static final int SCANNER_DEFULT_TYPE = 0;
    public static final int SCANNER_DONE_TYPE = 1;
    public static final int SCANNER_START_CLEAN_TYPE = 2;
    public boolean isRisk;
    public int scannerType;
    public String title;
    public int status;

    public int value;

    /**
     * scannerType is not set here, so it starts at 0 (SCANNER_DEFULT_TYPE) until setScannerType is
     * called.
     */
    public CT_ScannerItemBean(String title, int status, int value, boolean isRisk) {
        this.title = title;
        this.status = status;
        this.value = value;
        this.isRisk = isRisk;
    }

    @Override
    public int getItemType() {
        // A fixed 0 means every item shares one view type.
        return 0;
    }

    /**
     * Each status getter compares against the same literal as the matching constant above. For
     * example, status 3 makes only getCleaningUpStatus return true.
     */
    public boolean getCheckingErrorStatus() {
        return this.status == 1;
    }

    public boolean getCheckingStatus() {
        return this.status == 0;
    }

    public boolean getCheckingSuccessStatus() {
        return this.status == 2;
    }

    public boolean getCleaningUpStatus() {
        return this.status == 3;
    }

    public boolean isScannerClearType() {
        return scannerType == 2;
    }

    public boolean isScannerDoneType() {
        return this.scannerType == 1;
    }

    public void setScannerType(int scannerType) {
        this.scannerType = scannerType;
    }
}
