/*
 * Carries an OnlineUser with an int status and an int type code; all three are set through setters
 * after construction, so status and type read 0 and user reads null until then.
 */
package vchat.common.event;

import vchat.common.entity.OnlineUser;

public class OnlineUserStatusEvent {
    private int status;
    private int type;
    private OnlineUser user;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OnlineUser getUser() {
        return user;
    }

    public void setUser(OnlineUser user) {
        this.user = user;
    }
}
