package ui;

import com.google.android.exoplayer2.Player;
import com.obtezo.security.lite.fragment.HomeFragment;

/** Replays the home background clip when it ends. */
public final class PlayerStateListener implements Player.Listener {
    public final HomeFragment fragment;

    public PlayerStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player player = fragment.binding.svgaImageAnim.getPlayer();
        if (state == Player.STATE_ENDED && player != null) {
            player.seekTo(0);
            player.play();
        }
    }
}
