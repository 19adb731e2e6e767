/*
 * Holds one fixed text in LiveData for the dashboard screen: the constructor sets it once, and
 * getText hands it out typed as LiveData, which has no public setters.
 */
package com.android.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel
{
    private MutableLiveData<String> mText;

    public DashboardViewModel()
    {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText()
    {
        return mText;
    }
}
