/*
 * Stand-in for SVGAPlayer-Android 2.5.x, com.opensource.svgaplayer.SVGACallback (no registry
 * serves it): playback events of an SVGAImageView.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    default void onPause() {
    }

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
