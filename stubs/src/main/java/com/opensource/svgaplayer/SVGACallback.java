/*
 * Stand-in for SVGAPlayer's SVGACallback (not served by any registry): playback events of an
 * SVGAImageView, delivered on the main looper.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
