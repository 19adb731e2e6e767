package com.tallalix.sc.clean.task;

import static com.tallalix.sc.clean.task.DeepCleanTestSupport.confirm;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.file;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.listOf;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.media;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.pause;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.row;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.startAfterConsent;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.sticky;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.ixvirex.libbase.ui.empty.EmptyActivity;
import com.tallalix.sc.clean.task.deepclean.appdataclean.AppDataActivity;
import com.tallalix.sc.clean.task.deepclean.apppackageclean.AppPackageActivity;
import com.tallalix.sc.clean.task.deepclean.bigfileclean.BigFileActivity;
import com.tallalix.sc.clean.task.deepclean.group.GroupActivity;
import com.tallalix.sc.clean.task.deepclean.musicclean.MusicActivity;
import com.tallalix.sc.clean.task.deepclean.videoclean.VideoCleanActivity;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PhotoRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import pelmelix.common.module.lang.MultiLangManager;

/** The deep-clean category screens: list, select, select all, delete behind the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanScreensTest {
    private static final long MB = 1024 * 1024;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = DeepCleanTestSupport.fresh();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bigFilesOverTenMegabytesAreListedAndTheChosenOneDeleted() throws Exception {
        File zip = file("Download/backup.zip", 11 * MB);
        File pdf = file("Documents/book.pdf", 12 * MB);
        File small = file("Download/small.zip", 9 * MB);
        BigFileActivity a = startAfterConsent(BigFileActivity.class).get();
        RecyclerView list = listOf(a, R.id.recycler_bigfile);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("book.pdf", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText());
        assertEquals(23 * MB, sticky("isDeleteBigFile"));

        row(list, 1).performClick();
        String label = a.getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(11 * MB) + ")";
        assertEquals(label, text(a, R.id.btn_deletebf));
        pause();
        a.findViewById(R.id.btn_deletebf).performClick();
        confirm(true);

        assertFalse(zip.exists());
        assertTrue(pdf.exists() && small.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(12 * MB, sticky("isDeleteBigFile"));
        assertEquals(12 * MB, CT_Variable.getLong("deepcleanBigFileSize", -1));
        assertFalse(a.findViewById(R.id.btn_deletebf).isEnabled());
    }

    @Test
    public void selectAllVideosAndDeleteLeavesTheEmptyPage() throws Exception {
        File clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "clip.mp4", "video/mp4", 3000);
        File trip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "trip.mp4", "video/mp4", 5000);
        VideoCleanActivity a = startAfterConsent(VideoCleanActivity.class).get();
        RecyclerView list = listOf(a, R.id.recycler_video);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("trip.mp4", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText());

        a.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals(a.getString(R.string.cancal_all_select), text(a, R.id.btn_toolbar_right));
        pause();
        a.findViewById(R.id.btn_delete_video).performClick();
        confirm(false);
        assertTrue(clip.exists() && trip.exists());
        pause();
        a.findViewById(R.id.btn_delete_video).performClick();
        confirm(true);

        assertFalse(clip.exists() || trip.exists());
        assertEquals(0, sticky("isDeleteVideo"));
        Intent empty = shadowOf(a).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals(9, empty.getIntExtra("fileclass", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void musicRowTapSelectsAndOnlyTheChosenSongIsDeleted() throws Exception {
        File song = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "song.mp3", "audio/mpeg", 4000);
        File memo = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "memo.mp3", "audio/mpeg", 1000);
        MusicActivity a = startAfterConsent(MusicActivity.class).get();
        RecyclerView list = listOf(a, R.id.recycler_iov);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(5000, sticky("isDeleteMusic"));

        row(list, 1).performClick();
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkbox_deletefile)).isChecked());
        pause();
        a.findViewById(R.id.btn_deleteiov).performClick();
        confirm(true);

        assertFalse(memo.exists());
        assertTrue(song.exists());
        assertEquals(4000, sticky("isDeleteMusic"));
        assertEquals(4000, CT_Variable.getLong("deepcleanMusicSize", -1));
    }

    @Test
    public void imageGridOpensAPhotoAndDeletesTheTickedOne() throws Exception {
        File cat = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "cat.jpg", "image/jpeg", 2000);
        File dog = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures", "dog.jpg", "image/jpeg", 3000);
        GroupActivity a = startAfterConsent(GroupActivity.class).get();
        RecyclerView list = listOf(a, R.id.image_recycle);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.ddu.security.fileprovider", view.getData().getAuthority());
        assertEquals("image/*", view.getType());

        CheckBox tick = row(list, 0).findViewById(R.id.checkbox_select);
        tick.performClick();
        String picked = PhotoRepository.getPhoto(app).get(0).getPath();
        pause();
        a.findViewById(R.id.btn_delete_image).performClick();
        confirm(true);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(PhotoRepository.getPhoto(app).size(), 1);
        assertFalse(PhotoRepository.getPhoto(app).get(0).getPath().equals(picked));
        long left = picked.equals(cat.getPath()) ? 3000 : 2000;
        assertEquals(left, CT_Variable.getLong("deepcleanAllImageSize", -1));
    }

    @Test
    public void appCachesArePerAppAndTheTickedAppsCacheIsCleared() throws Exception {
        CleanTestSupport.installLauncherApp(app, "com.example.notes", "Notes");
        CleanTestSupport.installLauncherApp(app, "com.example.maps", "Maps");
        File notes = file("Android/data/com.example.notes/cache/n.bin", 3000);
        File maps = file("Android/data/com.example.maps/cache/tiles/m.bin", 5000);
        AppDataActivity a = startAfterConsent(AppDataActivity.class).get();
        RecyclerView list = listOf(a, R.id.recycler_app_data);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Maps", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText());
        assertEquals(8000, sticky("isDeleteAppCheck"));

        row(list, 0).findViewById(R.id.checkbox_deletefile).performClick();
        pause();
        a.findViewById(R.id.btn_delete_data).performClick();
        confirm(true);

        assertFalse(maps.exists());
        assertTrue(notes.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3000, sticky("isDeleteAppCheck"));
    }

    @Test
    public void installedPackagesAreListedAndOnlyTheTickedOneIsDeleted() throws Exception {
        new MultiLangManager().onCurrentLangNotify(MultiLangManager.LANG_CHINESE);
        File own = new File("target/resources.ap_");
        File first = file("Download/first.apk", 0);
        Files.copy(own.toPath(), first.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File second = file("Download/old/second.apk", 0);
        Files.copy(own.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File other = file("Download/notes.apk", 0);
        Files.copy(new File("stubs/data/recommend/notes/app.apk").toPath(), other.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AppPackageActivity a = startAfterConsent(AppPackageActivity.class).get();
        RecyclerView list = listOf(a, R.id.cleanspeed_listview);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        pause();
        a.findViewById(R.id.btn_delete_package).performClick();
        confirm(true);
        CleanTestSupport.waitFor(() -> !first.exists() || !second.exists());
        Thread.sleep(300);

        assertTrue(first.exists() != second.exists());
        assertTrue(other.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(own.length(), sticky("isDeleteAppPackage"));
    }
}
