package ui;

import android.animation.ValueAnimator;

import com.obtezo.security.lite.fragment.HomeFragment;

/** Counts the home score shown in the score button while the animator runs. */
public final class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeFragment fragment;

    public ScoreAnimatorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.binding.tvClearResult.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
