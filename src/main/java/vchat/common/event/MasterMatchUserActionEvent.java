/*
 * Carries one User and an accepted flag, both set after construction; user reads null and accepted
 * reads false until their setters run.
 */
package vchat.common.event;

import vchat.common.greendao.user.User;

public class MasterMatchUserActionEvent {
    private User user;
    private boolean accepted;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
