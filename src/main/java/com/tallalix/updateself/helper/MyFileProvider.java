package com.tallalix.updateself.helper;

import android.app.Application;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.tallalix.updateself.util.MyActivityLifecycleCallbacks;

/**
 * FileProvider that also registers activity lifecycle callbacks when attached.
 */
public class MyFileProvider extends FileProvider {
    public static final String MY_PROVIDER_NAME = ".update";

    @Override
    public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
        super.attachInfo(context, info);

        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(context));
    }
}
