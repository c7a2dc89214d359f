package vchat.common.entity;

import java.io.Serializable;

/** The length of a free call and when its countdown shows, in seconds. */
public class FreeChanceResponse implements Serializable {
    private long maxCallDuration;
    private long countdownTime;

    public long getMaxCallDuration() {
        return maxCallDuration;
    }

    public long getCountdownTime() {
        return countdownTime;
    }
}
