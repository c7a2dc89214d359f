package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.entity.KBanner;

/**
 * Answer of GetLuckyCircleInfo: the lucky turntable's pictures on the chat page.
 */
public class TurntableResponse extends BaseResponse {
    @SerializedName("list")
    private List<KBanner> list;

    public List<KBanner> getList() {
        return list;
    }
}
