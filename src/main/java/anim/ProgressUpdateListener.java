package anim;

import android.animation.ValueAnimator;

import com.obtezo.security.lite.view.CircleProgressView;

/** Moves a progress ring along the animator's "progress" value. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgressView view;

    public ProgressUpdateListener(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((Float) animation.getAnimatedValue("progress"));
    }
}
