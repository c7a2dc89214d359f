package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vchat.common.entity.RecommendUser;

/**
 * Answer of /user/userApi/recommend: one page of the users of a tag.
 */
public class RecommendUserResponse extends BaseResponse {
    @SerializedName("list")
    private ArrayList<RecommendUser> list;

    public ArrayList<RecommendUser> getList() {
        return list;
    }
}
