package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;

/**
 * Answer of /common/commonApi/recommendTags: the tags the recommended users are grouped by.
 */
public class RecommendCategoryResponse extends BaseResponse {
    @SerializedName("list")
    private ArrayList<RecommendCategory> list;

    public ArrayList<RecommendCategory> getList() {
        return list;
    }
}
