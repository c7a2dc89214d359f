package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import vchat.common.greendao.user.UserBase;

/**
 * A host recommended to the user (the main page's and the call evaluation's recommendation): the
 * host, and the words that offer the call (the recommend page's "recommend_tips").
 */
public class RecommendMcnUserInfo {
    @SerializedName("user")
    public UserBase user;
    @SerializedName("recommend_tips")
    public String tips;
}
