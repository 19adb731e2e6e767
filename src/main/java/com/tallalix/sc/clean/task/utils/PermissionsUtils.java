package com.tallalix.sc.clean.task.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import com.ixvirex.libbase.ui.empty.EmptyActivity;

public class PermissionsUtils {

    /** Opens the page that says the file class (a code per category) has nothing to clean. */
    public static void gotoEmpty(Context context, int fileClass) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.putExtra(EmptyActivity.EXTRA_FILE_CLASS, fileClass);
        context.startActivity(intent);
    }

    /** From Android R on, asks the user for all-files access unless the app has it. */
    public static void requestAllFilesPermission(Activity activity, ActivityResultLauncher<Intent> launcher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            launcher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
