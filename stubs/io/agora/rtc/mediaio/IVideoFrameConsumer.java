/* Stand-in for Agora RTC 3.x io.agora.rtc.mediaio.IVideoFrameConsumer: what a custom video source
 * hands its frames to. */
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
