package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.entity.RecommendUser;

/**
 * Answer of /user/userApi/GetRecommendUsers: one page of users and whether the free-call chance
 * is shown (1).
 */
public class MatchData extends BaseResponse {
    @SerializedName("list")
    private List<RecommendUser> users;

    @SerializedName("free_chance_show")
    private int freeChanceShow;

    public List<RecommendUser> getUsers() {
        return users;
    }

    public int getFreeChanceShow() {
        return freeChanceShow;
    }
}
