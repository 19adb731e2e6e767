package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import event.AppPackageEvent;

/** Files, media-store rows and consent for the deep-clean screens. */
final class DeepCleanTestSupport {
    private DeepCleanTestSupport() {
    }

    static Application fresh() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        return CleanTestSupport.freshApp();
    }

    /** A file of the given length (sparse), under the external storage root. */
    static File file(String path, long size) throws Exception {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    /** A media-store row and the file it names. */
    static File media(Uri collection, String dir, String name, String mime, long size) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, size);
        Uri row = resolver.insert(collection, values);
        try (Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            String path = c.getString(0);
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(size);
            }
            return file;
        }
    }

    /** Starts the screen and agrees in the privacy dialog, as a first start does. */
    static <T extends FragmentActivity> ActivityController<T> startAfterConsent(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        ShadowLooper.idleMainLooper();
        DialogFragment consent = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("PrivacyDialog");
        consent.requireView().findViewById(R.id.tv_agree).performClick();
        return controller;
    }

    static RecyclerView listOf(Activity a, int id) throws Exception {
        RecyclerView list = a.findViewById(id);
        CleanTestSupport.waitFor(() -> list.getAdapter() != null);
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the screens' 700 ms double-tap guard pass before the next tap. */
    static void pause() throws InterruptedException {
        Thread.sleep(750);
    }

    /** Answers the confirm dialog that the delete button opened. */
    static void confirm(boolean ok) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ok ? R.id.btn_ok : R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
    }

    static long sticky(String key) {
        AppPackageEvent event = EventBus.getDefault().getStickyEvent(AppPackageEvent.class);
        assertTrue(event != null && key.equals(event.key));
        return event.value;
    }
}
