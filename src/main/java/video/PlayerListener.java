package video;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.obtezo.security.lite.activity.SC_OneClickOptimizationActivity;

/** Hides the optimization screen's background clip when it cannot be played. */
public final class PlayerListener implements Player.Listener {
    public final SC_OneClickOptimizationActivity activity;

    public PlayerListener(SC_OneClickOptimizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (activity.playerView != null) {
            activity.playerView.setVisibility(View.GONE);
        }
    }
}
