package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.entity.VoiceContent;

/**
 * Answer of /user/userApi/UserHelloVoiceSet: the user's greeting voices as the backend keeps them.
 */
public class VoiceSayHiResponse extends BaseResponse {

    @SerializedName("say_hi_voice")
    public List<VoiceContent> say_hi_voice;
}
