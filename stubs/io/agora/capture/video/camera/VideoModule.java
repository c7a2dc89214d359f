/* Stand-in for the Agora capture module's io.agora.capture.video.camera.VideoModule: the registry
 * of consumers attached to each video channel. No frames flow here (no camera is driven). */
package io.agora.capture.video.camera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.framework.modules.consumers.IVideoConsumer;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();

    private final Map<Integer, List<IVideoConsumer>> consumers = new HashMap<>();

    public static VideoModule instance() {
        return INSTANCE;
    }

    public synchronized void attachConsumer(IVideoConsumer consumer, int channelId, int mode) {
        List<IVideoConsumer> list = consumers.get(channelId);
        if (list == null) {
            list = new ArrayList<>();
            consumers.put(channelId, list);
        }
        if (!list.contains(consumer)) {
            list.add(consumer);
        }
    }

    public synchronized void detachConsumer(IVideoConsumer consumer, int channelId) {
        List<IVideoConsumer> list = consumers.get(channelId);
        if (list != null) {
            list.remove(consumer);
        }
    }
}
