package vchat.common.entity;

import vchat.common.greendao.user.User;

/**
 * One row of the two-column home list: the left user and, when there is one, the right user.
 */
public class UserRowData {
    private User leftUser;
    private User rightUser;

    public User getLeftUser() {
        return leftUser;
    }

    public void setLeftUser(User leftUser) {
        this.leftUser = leftUser;
    }

    public User getRightUser() {
        return rightUser;
    }

    public void setRightUser(User rightUser) {
        this.rightUser = rightUser;
    }
}
