package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The impression tags a user can pick when rating a call.
 */
public class TagResponse extends BaseResponse {
    @SerializedName("list")
    private List<TagBean> list;

    public List<TagBean> getList() {
        return list;
    }
}
