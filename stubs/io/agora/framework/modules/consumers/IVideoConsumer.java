/*
 * Stand-in for the Agora capture framework's frame consumer (io.agora.framework, from Agora's
 * unpublished capture sample module), with the members its one implementer (RtcVideoConsumer)
 * overrides.
 */
package io.agora.framework.modules.consumers;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

public interface IVideoConsumer {

    /**
     * A frame of the channel the consumer is attached to.
     */
    void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context);

    /**
     * The target the consumer draws on, if any.
     */
    Object getDrawingTarget();

    int onMeasuredWidth();

    int onMeasuredHeight();
}
