package com.tallalix.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallalix.dynamicisland.view.ContentView;
import com.tallalix.dynamicisland.window.IslandWindowNew;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** MediaManager with the small and the expanded player, driving the active media session. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** transport commands that reached the session */
    private final List<String> commands = new ArrayList<>();
    private ViewGroup island;

    @Before
    public void playSong() {
        ReflectionHelpers.setStaticField(IslandWindowNew.class, "instance", null);
        IslandWindowNew.getInstance().setShowing(true);
        island = IslandWindowNew.getInstance().getIslandRootView();

        ISessionController session = (ISessionController) Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[]{ISessionController.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("hashCode")) return 1;
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("getPackageName")) return "com.example.player";
                    commands.add(method.getName() + (args != null && args.length > 1 ? " " + args[1] : ""));
                    return method.getReturnType() == boolean.class ? false : null;
                });
        MediaController controller = new MediaController(app, new MediaSession.Token(1000, session));
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 245000).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 60000, 1f).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        commands.clear();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void expandedPlayerShowsTheSongAndDrivesTheSession() {
        ContentView.addMusicNotice();
        View player = island.getChildAt(0);
        assertEquals("Song", text(player, R.id.di_music_title));
        assertEquals("Band", text(player, R.id.di_music_singer));
        assertEquals("04:05", text(player, R.id.tv_total_time));

        player.findViewById(R.id.di_music_play).performClick();
        player.findViewById(R.id.di_music_next).performClick();
        player.findViewById(R.id.di_music_pre).performClick();
        SeekBar seekBar = player.findViewById(R.id.di_music_seekbar);
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(List.of("pause", "next", "previous", "seekTo 122500"), commands);
    }

    @Test
    public void tappingTheSmallPlayerExpandsIt() {
        ContentView.addSmallMusicNotice(false, false);
        View small = island.getChildAt(0);
        assertNotNull(small.findViewById(R.id.di_music_cover));

        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        small.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
        assertNotNull(island.getChildAt(0).findViewById(R.id.di_music_seekbar));
    }
}
