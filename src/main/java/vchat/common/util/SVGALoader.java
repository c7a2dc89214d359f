package vchat.common.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.net.MalformedURLException;
import java.net.URL;

public class SVGALoader {

    /**
     * Loops are set before parsing; on a malformed url the error is printed and completion's onError
     * is called.
     */
    public static void loadSvga(final SVGAImageView svgaImageView, final String url, final int loops, final SVGAParser.ParseCompletion completion) {
        try {
            svgaImageView.setLoops(loops);
            URL urls = new URL(url);
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            svgaParser.decodeFromURL(urls, completion);
        } catch (MalformedURLException malformedURLException) {
            malformedURLException.printStackTrace();
            if (completion != null) {
                completion.onError();
            }
        }
    }

}
