/*
 * Stand-in for SVGAPlayer-Android 2.5.x, com.opensource.svgaplayer.SVGAVideoEntity (no registry
 * serves it): a decoded SVGA animation. SVGA decoding and rendering are not rebuilt here, so the
 * stand-in parser never produces one; the type exists for the app's callbacks and queues.
 */
package com.opensource.svgaplayer;

public final class SVGAVideoEntity {

    private SVGAVideoEntity() {
    }
}
