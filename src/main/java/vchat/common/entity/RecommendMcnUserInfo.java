package vchat.common.entity;

import vchat.common.greendao.user.UserBase;

/**
 * A host recommended to the user (the main page's and the call evaluation's recommendation,
 * GetPaidUserRecMcn): the host, and the line the recommend page shows (McnRecommendActivity's
 * "user_base" and "recommend_tips"). No host when there is none to recommend.
 */
public class RecommendMcnUserInfo {
    public UserBase user_base;
    public String recommend_tips;
}
