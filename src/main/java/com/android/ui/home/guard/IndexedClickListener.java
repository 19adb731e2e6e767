package com.android.ui.home.guard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
        }
    }
}
