package vchat.faceme.tasks;

import com.opensource.svgaplayer.SVGAParser;

import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;

/**
 * Gives the shared SVGA parser its context, so that animations can be parsed from anywhere.
 */
public class SVGAParserTask extends Task {
    @Override
    public void run() {
        SVGAParser.Companion.shareParser().init(TaskDispatcher.getContext());
    }
}
