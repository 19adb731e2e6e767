/*
 * Adapts a one-argument Kotlin function to one of two static handlers chosen by kind. Kind 0
 * passes a String to PrivateAlbumActivity.createAlbum, and any other kind passes a List to
 * UnlockImageListActivity.observeImageList.
 */
package com.tallalix.privatealbum;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.unlockcapture.UnlockImageListActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActivityResultCallback implements Function1 {
    public final AppCompatActivity activity;
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The stored activity must be of the class its branch casts to, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PrivateAlbumActivity.createAlbum((PrivateAlbumActivity) this.activity, (String) obj);
            default:
                return UnlockImageListActivity.observeImageList((UnlockImageListActivity) this.activity, (List) obj);
        }
    }

    public ActivityResultCallback(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }
}
