package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.entity.GiftBean;

/**
 * Gifts of one gift panel tab (GetGiftTools) or of the user's backpack (GetGiftBackpacks).
 */
public class GiftToolsResponse extends BaseResponse {
    @SerializedName("list")
    public List<GiftBean> list;
}
