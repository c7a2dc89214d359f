/*
 * Stand-in for SVGAPlayer-Android 2.5.x, com.opensource.svgaplayer.SVGAParser (no registry serves
 * it). SVGA is an animation renderer, which is not rebuilt: this parser decodes nothing and
 * answers every request, on the main thread as the library does, with ParseCompletion.onError().
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static SVGAParser shareParser;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Gives the shared parser the app's context; the stand-in reads nothing with it. */
    public void init(Context context) {
    }

    /** Loads and decodes the .svga file at this URL; the stand-in reports that nothing could be decoded. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            synchronized (SVGAParser.class) {
                if (shareParser == null) {
                    shareParser = new SVGAParser(null);
                }
                return shareParser;
            }
        }
    }
}
