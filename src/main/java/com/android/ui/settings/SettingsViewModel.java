package com.android.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds a version status string as LiveData, starting with placeholder text, for the settings
 * layout to read.
 */
public class SettingsViewModel extends ViewModel {
    public MutableLiveData<String> versionStatus;

    public SettingsViewModel() {
        versionStatus = new MutableLiveData<>();
        versionStatus.setValue("Unkown");
    }

    public String getVersionStatus() {
        return versionStatus.getValue();
    }

    public void setVersionStatus(MutableLiveData<String> versionStatus) {
        this.versionStatus = versionStatus;
    }
}
