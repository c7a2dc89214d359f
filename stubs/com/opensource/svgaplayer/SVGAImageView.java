/*
 * Stand-in for SVGAPlayer-Android 2.5.x, com.opensource.svgaplayer.SVGAImageView (no registry
 * serves it): the ImageView that plays an SVGA animation. Rendering is not rebuilt; the view keeps
 * the video item, loop count and callback it is given, and since no animation can be decoded
 * (see SVGAParser) starting one without an item does nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int loops;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    /** How many times the animation plays; 0 loops forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = videoItem != null;
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    /** Stops playing; clear also removes the last frame shown. */
    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
