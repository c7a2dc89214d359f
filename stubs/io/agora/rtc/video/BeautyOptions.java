/* Stand-in for Agora RTC 3.x io.agora.rtc.video.BeautyOptions: beauty settings, kept as given. */
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
}
