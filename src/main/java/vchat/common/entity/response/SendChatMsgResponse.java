/*
 * Gson response to sending a chat message: a VIP toast flag with its text and link, read from keys
 * of the same names. A missing flag parses as 0 and missing strings stay null.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class SendChatMsgResponse extends BaseResponse {
    @SerializedName("is_vip_toast")
    private int is_vip_toast;

    @SerializedName("vip_toast_centent")
    private String vip_toast_centent;

    @SerializedName("vip_toast_link")
    private String vip_toast_link;

    public int getIs_vip_toast() {
        return is_vip_toast;
    }

    public String getVip_toast_centent() {
        return vip_toast_centent;
    }

    public String getVip_toast_link() {
        return vip_toast_link;
    }
}
