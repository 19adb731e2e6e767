/*
 * Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): plays an SVGAVideoEntity
 * as a timed loop, showing a plain SVGADrawable while it plays and reporting steps, repeats, pause
 * and finish to its SVGACallback on the main looper. A layout may name an asset with app:source
 * (and app:autoPlay="false" to load it without starting); the module declares those attrs.
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public enum FillMode { Backward, Forward, Clear }

    private int mLoops;
    private boolean mClearsAfterStop = true;
    private FillMode mFillMode = FillMode.Forward;
    private SVGACallback mCallback;
    private SVGAVideoEntity mVideoItem;
    private SVGADrawable mDrawable;
    private ValueAnimator mAnimator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String source = null;
        boolean autoPlay = true;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("source".equals(attrs.getAttributeName(i))) {
                source = attrs.getAttributeValue(i);
            } else if ("autoPlay".equals(attrs.getAttributeName(i))) {
                autoPlay = attrs.getAttributeBooleanValue(i, true);
            }
        }
        if (source != null) {
            boolean play = autoPlay;
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setVideoItem(videoItem);
                    if (play) {
                        startAnimation();
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /** Number of plays; 0 or less repeats until stopped. */
    public int getLoops() {
        return mLoops;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public boolean getClearsAfterStop() {
        return mClearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    /** What stays shown when the loops run out: the first frame, the last one, or nothing. */
    public FillMode getFillMode() {
        return mFillMode;
    }

    public void setFillMode(FillMode fillMode) {
        mFillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return mCallback;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation(true);
        mVideoItem = videoItem;
        mDrawable = videoItem == null ? null : new SVGADrawable();
        setImageDrawable(mDrawable);
    }

    public void startAnimation() {
        if (mVideoItem == null) {
            return;
        }
        stopAnimation(false);
        SVGADrawable drawable = mDrawable;
        setImageDrawable(drawable);
        ValueAnimator animator = ValueAnimator.ofInt(0, SVGAVideoEntity.FRAMES - 1);
        animator.setDuration(1000L * SVGAVideoEntity.FRAMES / SVGAVideoEntity.FPS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(mLoops <= 0 ? ValueAnimator.INFINITE : mLoops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (mCallback != null) {
                mCallback.onStep(frame, (frame + 1) / (double) SVGAVideoEntity.FRAMES);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (mCallback != null) {
                    mCallback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    if (mFillMode == FillMode.Backward) {
                        drawable.setCurrentFrame(0);
                    } else if (mFillMode == FillMode.Clear) {
                        setImageDrawable(null);
                    }
                }
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /** Stops playback without reporting it finished, keeping the current frame. */
    public void pauseAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mCallback != null) {
            mCallback.onPause();
        }
    }

    /** Stops playback (reported as finished); with clear, the drawable is removed too. */
    public void stopAnimation(boolean clear) {
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
        if (clear) {
            setImageDrawable(null);
        }
    }
}
