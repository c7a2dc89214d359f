/*
 * Gson response body for a gift broadcast request. It carries the broadcast list from gift_list
 * and two texts from tip_content and roll_content. All three are read-only after parsing and stay
 * null when their key is absent from the JSON.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

public class GiftBroadCastListResponse extends BaseResponse {

    @SerializedName("gift_list")
    private ArrayList<GiftBroadCast> list;
    @SerializedName("tip_content")
    private String ontvContent;
    @SerializedName("roll_content")
    private String rollContent;

    /**
     * 礼物播报列表
     */
    public ArrayList<GiftBroadCast> getList() {
        return list;
    }

    /**
     * Ontv 播报广播信息
     */
    public String getOntvContent() {
        return ontvContent;
    }

    /**
     * 滚动播报信息
     */
    public String getRollContent() {
        return rollContent;
    }

}
