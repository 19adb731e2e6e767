/*
 * Tracks the first active media session and lets the island show, control and close music
 * playback. The constructor subscribes to active-session changes: each non-empty change moves
 * mediaControllerCallback onto the newly chosen controller, and an empty list closes the window.
 * The callback turns playback and metadata events into MediaActionListener calls plus window
 * actions. Shared state is mediaController, which checkMedia replaces, and firstStart, which the
 * session listener arms and the callback clears.
 */
package com.tallalix.dynamicisland;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.dynamicisland.service.NotificationMonitor;
import com.tallalix.dynamicisland.view.ContentView;
import com.tallalix.dynamicisland.window.IslandWindowNew;

import java.util.Arrays;
import java.util.List;

/**
 * Follows the active media session through MediaSessionManager, with NotificationMonitor as the
 * notification listener component. Playback and metadata changes go to a single
 * MediaActionListener. Getters and transport methods read mediaController directly, so
 * checkMedia() must have found a session first.
 */
public class MediaManager {
    /**
     * Compared with List.contains, so a package matches only when its whole name equals an entry;
     * "video" and "movie" match only packages with exactly those names.
     */
    private static final String[] skipShowSmallMusicView = {"com.android.server.telecom", "com.tallalix.music", "tv.danmaku.bili", "com.kugou.android.ktvapp", "com.yibasan.lizhifm", "com.kugou.android.ktvap", "com.shoujiduoduo.dj" , "video", "movie"};

    /**
     * Stays null until checkMedia finds a session, so every getter and transport method that reads
     * it needs a successful checkMedia first.
     */
    public MediaController mediaController;
    public AudioManager audioManager;
    private final MediaSessionManager mediaSessionManager;
    private final ComponentName notificationListener;
    /**
     * Defaults to false, so the first-play notice appears only after the session list has once
     * gone empty.
     */
    public boolean firstStart;
    private MediaActionListener mediaActionListener;
    private final Context context;

    public MediaController.Callback mediaControllerCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(@Nullable PlaybackState state) {
            super.onPlaybackStateChanged(state);

            if (state == null){
                return;
            }

            // Fires once per arming: the first STATE_PLAYING after an empty session list adds the
            // small music notice, then the flag is cleared.
            if (firstStart && PlaybackState.STATE_PLAYING == state.getState()){
                firstStart = false;

                ContentView.addSmallMusicNotice(false, true);
            }

            if (mediaActionListener != null){
                mediaActionListener.onlaybackStateChanged(state);
            }
        }

        @Override
        public void onMetadataChanged(@Nullable MediaMetadata metadata) {
            super.onMetadataChanged(metadata);

            // With no listener there is nobody to tell, so metadata changes are dropped.
            if (mediaActionListener == null){
                return;
            }

            if (metadata == null){
                return;
            }

            // getIcon() reads the controller's current metadata again rather than the metadata
            // argument, and returns null when it has no icon bitmap.
            if (metadata.getDescription().getIconBitmap() != null){
                mediaActionListener.onImageDrawable(getIcon());
            } else{
                mediaActionListener.onImageDrawable(null);
            }

            // Sends the duration as an mm:ss string built by getDuration().
            mediaActionListener.onMusicTotaltime(getDuration());

        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            // Passes false here, whereas an empty session list in the constructor passes true.
            IslandWindowNew.getInstance().animateClose(false);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    public MediaManager(Context pContext) {
        audioManager = (AudioManager) pContext.getSystemService(Context.AUDIO_SERVICE);
        // "media_session" is the value of Context.MEDIA_SESSION_SERVICE.
        mediaSessionManager = (MediaSessionManager) pContext.getSystemService("media_session");
        notificationListener = new ComponentName(pContext, NotificationMonitor.class);
        context = pContext;
        // Listening to active sessions requires notification listener access for this component;
        // without it the platform throws a SecurityException here.
        mediaSessionManager.addOnActiveSessionsChangedListener(mediaControllers -> {

            if (mediaControllers.size() > 0) {
                // Sessions from these packages never get the small music view
                for (MediaController mediaController : mediaControllers){
                    String packageName = mediaController.getPackageName();

                    if (Arrays.asList(skipShowSmallMusicView).contains(packageName)){
                        // Returns from the whole update as soon as any listed session is skipped,
                        // even one not at index 0, so the old controller keeps its callback.
                        return;
                    }
                }

                // The callback is removed from the old controller before checkMedia replaces it,
                // so a stale session stops driving the listener.
                if (mediaController != null) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                }

                // If checkMedia fails, mediaController keeps its old value, and the callback is
                // registered on it again.
                checkMedia();

                if (mediaController != null) {
                    mediaController.registerCallback(mediaControllerCallback);
                }

            } else {
                firstStart = true;
                IslandWindowNew.getInstance().animateClose(true);
            }
        }, notificationListener);
    }

    /**
     * Picks index 0 of the active sessions and returns true. It returns false on an empty list or
     * on any exception (such as missing listener access), and in both cases leaves mediaController
     * unchanged.
     */
    public boolean checkMedia() {
        boolean ret;

        try {
            List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(notificationListener);

            if (activeSessions.size() > 0) {
                ret = true;

                mediaController = (MediaController) activeSessions.get(0);
            } else {
                ret = false;
            }

        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    /**
     * Without metadata this falls back to the localized unknown string; MediaMetadata.getString
     * returns null when the artist key is absent.
     */
    public String getAuthor() {
        if (mediaController.getMetadata() == null) {
            return context.getResources().getString(R.string.dy_unknown);
        }
        return mediaController.getMetadata().getString(MediaMetadata.METADATA_KEY_ARTIST);
    }

    /**
     * Joins album and artist when both exist, e.g. "Album - Artist"; otherwise it returns
     * whichever one exists, or "".
     */
    public String getDescription() {
        if (mediaController.getMetadata() == null) {
            return "";
        }
        String mediaMetadataAlbum = mediaController.getMetadata().getString(MediaMetadata.METADATA_KEY_ALBUM);
        String mediaMetadataSinger = mediaController.getMetadata().getString(MediaMetadata.METADATA_KEY_ARTIST);
        if (mediaMetadataAlbum != null && mediaMetadataSinger != null) {
            return new StringBuilder().append(mediaMetadataAlbum).append(" - ").append(mediaMetadataSinger).toString();
        }
        return mediaMetadataAlbum != null ? mediaMetadataAlbum : mediaMetadataSinger != null ? mediaMetadataSinger : "";
    }

    /**
     * Milliseconds are cut down to whole seconds and then split. For example, 245000 ms gives 245
     * s, which is 4 min 5 s and formats as "04:05". A missing duration reads as 0 and gives
     * "00:00", and 6000000 ms gives "100:00".
     */
    public String getDuration() {
        if (mediaController.getMetadata() == null) {
            return "";
        } else {
            long songTotaltime = mediaController.getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION) / 1000;
            long toalMin = songTotaltime / 60;
            long toalSecond = songTotaltime % 60;
            String toalMinText = toalMin >= 10 ? String.valueOf(toalMin) : "0" + toalMin;
            return toalSecond >= 10 ? toalMinText + ":" + toalSecond : toalMinText + ":0" + toalSecond;
        }
    }

    public Drawable getIcon() {
        if (mediaController.getMetadata() != null && mediaController.getMetadata().getDescription().getIconBitmap() != null) {
            return new BitmapDrawable(context.getResources(), mediaController.getMetadata().getDescription().getIconBitmap());
        }
        return null;
    }

    /**
     * Returns a whole percentage of the position stored in the playback state over the duration.
     * For example, 30000 of 120000 ms gives 25; zero or a missing duration gives 0.
     */
    public int getProgress() {
        if (mediaController.getMetadata() == null || mediaController.getPlaybackState() == null) {
            return 0;
        } else {
            long duration = mediaController.getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION);

            if (duration <= 0){
                return 0;
            }

            return (int) (((float) mediaController.getPlaybackState().getPosition() / (float) duration) * 100f);
        }
    }

    public String getTitle() {
        if (mediaController.getMetadata() == null) {
            return context.getResources().getString(R.string.dy_unknown);
        }
        return mediaController.getMetadata().getString(MediaMetadata.METADATA_KEY_TITLE);
    }

    /**
     * Reports false whenever metadata is missing, even if the playback state is STATE_PLAYING.
     */
    public boolean isPlaying() {
        MediaMetadata mediaMetadata = mediaController.getMetadata();

        if (mediaMetadata == null) {
            return false;
        }

        PlaybackState playbackState = mediaController.getPlaybackState();

        return playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING;
    }

    /**
     * The transport methods do nothing when the controller exposes no transport controls.
     */
    public void next() {
        if (mediaController.getTransportControls() == null) {
            return;
        }

        mediaController.getTransportControls().skipToNext();
    }

    public void pause() {
        if (mediaController.getTransportControls() == null) {
            return;
        }

        mediaController.getTransportControls().pause();
    }

    public void play() {
        if (mediaController.getTransportControls() == null) {
            return;
        }

        mediaController.getTransportControls().play();
    }

    public void pre() {
        if (mediaController.getTransportControls() == null) {
            return;
        }

        mediaController.getTransportControls().skipToPrevious();
    }

    /**
     * Replaces the single listener, since only one is held, and registers the callback on the
     * current controller.
     */
    public void registerCallback(MediaActionListener listener){
        mediaActionListener = listener;

        mediaController.registerCallback(mediaControllerCallback);
    }

    /**
     * Treats progress as a percentage of the duration. For example, 50 with a duration of 200000
     * ms seeks to 100000 ms.
     */
    public void setProgress(float progress) {
        if (mediaController.getMetadata() == null || mediaController.getTransportControls() == null) {
            return;
        }
        mediaController.getTransportControls().seekTo((long) ((progress / 100f) * mediaController.getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION)));
    }

    /**
     * Launches the app that owns the current session.
     */
    public void startMusicApp(){
        AppUtils.launchApp(mediaController.getPackageName());
    }

    /**
     * Filled in by the single listener that registerCallback stores; the method names are used as
     * declared.
     */
    public interface MediaActionListener{
        void onlaybackStateChanged(PlaybackState playbackState);
        void onImageDrawable(Drawable drawable);
        void onMusicTotaltime(String time);
    }
}
