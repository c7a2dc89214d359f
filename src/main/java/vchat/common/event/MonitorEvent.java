/*
 * Carries one user id as a long, zero until setUid runs.
 */
package vchat.common.event;

public class MonitorEvent {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
