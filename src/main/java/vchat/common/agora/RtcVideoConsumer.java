/*
 * Feeds frames from the capture module's video channel to the RTC engine as a custom texture video
 * source. The engine's lifecycle callbacks set or clear the frame consumer and attach or detach
 * this object from the video module, and onConsumeFrame forwards each frame's texture only while
 * started is set. Both fields are volatile, so a change made in a lifecycle callback is visible to
 * whichever thread delivers frames.
 */
package vchat.common.agora;

import android.opengl.GLES20;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.capture.video.camera.VideoModule;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

public class RtcVideoConsumer implements IVideoConsumer, IVideoSource {

    private final VideoModule videoModule;
    private final int sourceIndex;
    private volatile IVideoFrameConsumer consumer;
    private volatile boolean started;


    public RtcVideoConsumer(VideoModule videoModule) {
        this(videoModule, 0);
    }

    /**
     * The public constructor always passes 0, which is then used as the texture id for attaching
     * and detaching.
     */
    private RtcVideoConsumer(VideoModule videoModule, int sourceIndex) {
        this.videoModule = videoModule;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public void onConsumeFrame(VideoCaptureFrame capturedFrame, VideoChannel.ChannelContext context) {
        // Frames arriving before onStart or after onStop or onDispose are dropped.
        if (started) {
            // A GL_TEXTURE_2D frame is tagged 10 and any other texture type, such as an external
            // one, is tagged 11.
            int format = capturedFrame.format.getTexFormat() == GLES20.GL_TEXTURE_2D ? 10 : 11;
            // Copying to a local keeps a concurrent onStop from nulling the consumer between the
            // check and the call.
            IVideoFrameConsumer frameConsumer = consumer;
            if (frameConsumer != null) {
                frameConsumer.consumeTextureFrame(
                        capturedFrame.textureId,
                        format,
                        capturedFrame.format.getWidth(),
                        capturedFrame.format.getHeight(),
                        capturedFrame.rotation,
                        capturedFrame.timestamp,
                        capturedFrame.textureTransform);
            }
        }
    }

    public void detachSource(int texId) {
        videoModule.detachConsumer(this, texId);
    }

    public void attachSource(int texId) {
        videoModule.attachConsumer(this, texId, 1);
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    @Override
    public int getCaptureType() {
        return MediaIO.CaptureType.SCREEN.intValue();
    }

    @Override
    public int getContentHint() {
        return MediaIO.ContentHint.NONE.intValue();
    }

    /**
     * Unlike onStop, this also detaches from the video module, so no further frames are delivered.
     */
    @Override
    public void onDispose() {
        started = false;
        consumer = null;
        detachSource(this.sourceIndex);
    }

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    /**
     * Attaches before setting started, so frames only flow once both have happened.
     */
    @Override
    public boolean onStart() {
        attachSource(this.sourceIndex);
        started = true;
        return true;
    }

    /**
     * Stays attached to the video module; frames still arrive but are dropped until the next
     * onStart.
     */
    @Override
    public void onStop() {
        started = false;
        consumer = null;
    }

    @Override
    public Object getDrawingTarget() {
        return null;
    }

    @Override
    public int onMeasuredWidth() {
        return 0;
    }

    @Override
    public int onMeasuredHeight() {
        return 0;
    }
}
