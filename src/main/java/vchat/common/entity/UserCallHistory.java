package vchat.common.entity;

import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.user.UserBase;

/** A contact with the latest call history entry between the two users. */
public class UserCallHistory {
    public UserBase user;
    public CallHistory history;
}
