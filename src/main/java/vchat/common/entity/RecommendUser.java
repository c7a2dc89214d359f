package vchat.common.entity;

import vchat.common.greendao.user.User;

/**
 * A user of the recommended lists (/user/userApi/GetRecommendUsers and the tag pages), read from
 * JSON; callers run afterJsonBind() before showing the age.
 */
public class RecommendUser extends User {

    public RecommendUser() {
        super(0, "", "", 0, "", "", "", 0, "", "", System.currentTimeMillis(), -1, "", "", "",
                null, "", null, 0, null, null, 0, 0);
    }
}
