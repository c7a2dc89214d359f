/*
 * Carries an int type code and a UserBase, both set through setters; type reads 0 and user reads
 * null until they are set.
 */
package vchat.common.event;

import vchat.common.greendao.user.UserBase;

public class VideoCallFailedEvent {
    private int type;
    private UserBase user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }
}
