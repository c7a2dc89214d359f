package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of AgreeChat: the chat tag the other user was given.
 */
public class AgreeChatBean extends BaseResponse {
    @SerializedName("tag_id")
    private int tag_id;

    public int getTag_id() {
        return tag_id;
    }
}
