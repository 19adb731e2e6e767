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
import android.content.pm.PackageInfo;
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
import com.tallalix.sc.common.view.C_SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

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

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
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
    public void afterAJunkCleanInEnglishEveryPackageIsListedAndTheTickedOnesDeleted() throws Exception {
        // the junk clean switches the cleaning SDK to the device's language, English
        File temp = file("Documents/a.tmp", 1000);
        CT_MainActivity junk = startAfterConsent(CT_MainActivity.class).get();
        CleanTestSupport.waitFor(((C_SlidingUpPanelLayout) junk.findViewById(R.id.ct_sliding_layout))::isExpanded);
        junk.findViewById(R.id.ct_clean_btn).performClick();
        CleanTestSupport.waitFor(() -> junk.isFinishing() && !temp.exists());

        File installed = file("Download/first.apk", 0);
        Files.copy(new File("target/resources.ap_").toPath(), installed.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File older = file("Download/old/notes.apk", 0);
        Files.copy(new File("stubs/data/recommend/notes/app.apk").toPath(), older.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File other = file("Download/torch.apk", 0);
        Files.copy(new File("stubs/data/recommend/torch/app.apk").toPath(), other.toPath(), StandardCopyOption.REPLACE_EXISTING);
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.setLongVersionCode(4);
        shadowOf(app.getPackageManager()).installPackage(notes);

        AppPackageActivity a = Robolectric.buildActivity(AppPackageActivity.class).setup().get();
        RecyclerView list = listOf(a, R.id.cleanspeed_listview);
        assertEquals(3, list.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            titles.add(title(list, i));
            assertFalse(((CheckBox) row(list, i).findViewById(R.id.checkbox_deletefile)).isChecked());
        }
        assertEquals(Set.of(app.getString(R.string.app_name), "Notes", "Torch"), titles);

        for (int i = 0; i < 3; i++) {
            if (!"Torch".equals(title(list, i))) {
                row(list, i).performClick();
                pause();
            }
        }
        a.findViewById(R.id.btn_delete_package).performClick();
        confirm(true);
        CleanTestSupport.waitFor(() -> !installed.exists() && !older.exists());

        assertTrue(other.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(other.length(), sticky("isDeleteAppPackage"));
    }
}
