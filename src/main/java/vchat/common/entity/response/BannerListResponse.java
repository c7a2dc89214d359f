package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.entity.KBanner;

/**
 * Answer of GetBannerList: the banners of one place in the app.
 */
public class BannerListResponse extends BaseResponse {
    @SerializedName("list")
    private List<KBanner> list;

    public List<KBanner> getList() {
        return list;
    }
}
