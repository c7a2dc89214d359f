package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rewarded ad of the home list: how many views are left today and the ad's placement.
 */
public class RewardAdResponse extends BaseResponse {
    @SerializedName("remain_num")
    private int remainNum;

    @SerializedName("ad_info")
    private AdInfo adInfo;

    public int getRemainNum() {
        return remainNum;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public static class AdInfo {
        @SerializedName("top_ids")
        private List<String> topIds;

        public List<String> getTopIds() {
            return topIds;
        }
    }
}
