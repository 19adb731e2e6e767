package com.android.ui.home.guard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.security.service.packageinstaller.PackageInstallerActivity;
import com.obtezo.security.service.packageinstaller.permission.PermissionInfoActivity;

/**
 * Click listener bound to an activity that dispatches by index.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * index picks both the branch and the activity type it is cast to. A mismatch throws
     * ClassCastException.
     */
    public final int index;
    public final AppCompatActivity activity;

    public IndexedClickListener(AppCompatActivity appCompatActivity, int index) {
        this.index = index;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GuardActivity.onMoreClick((GuardActivity) this.activity, view);
                return;
            default:
                PackageInstallerActivity packageInstallerActivity = (PackageInstallerActivity) this.activity;
                Intent intent = new Intent(packageInstallerActivity.thisActivity, PermissionInfoActivity.class);
                // The permission screen receives the package info under the "pkg_info" key.
                intent.putExtra("pkg_info", packageInstallerActivity.packageInfo);
                packageInstallerActivity.startActivity(intent);
                return;
        }
    }
}
