package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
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
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        Field db = LitePal.class.getDeclaredField("database");
        db.setAccessible(true);
        db.set(null, null);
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

    /**
     * Robolectric's media store answers every collection with all its rows; the device's lists
     * only the collection's own kind, which this puts in front of it.
     */
    static void mediaStoreByKind() {
        ContentProvider store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
                String mime = kind.equals("images") ? "image/%" : kind.equals("video") ? "video/%" : "audio/%";
                List<String> all = new ArrayList<>(args == null ? List.of() : List.of(args));
                all.add(mime);
                String where = (selection == null ? "" : "(" + selection + ") AND ") + "mime_type LIKE ?";
                return store.query(uri, projection, where, all.toArray(new String[0]), sort);
            }

            @Override
            public String getType(Uri uri) {
                return store.getType(uri);
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return store.insert(uri, values);
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return store.delete(uri, selection, args);
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return store.update(uri, values, selection, args);
            }
        });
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

    /** The text of the last toast (ToastUtils shows it in its own view). */
    static String toast() throws Exception {
        CleanTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        return ((android.widget.TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    static long sticky(String key) {
        AppPackageEvent event = EventBus.getDefault().getStickyEvent(AppPackageEvent.class);
        assertTrue(event != null && key.equals(event.key));
        return event.value;
    }
}
