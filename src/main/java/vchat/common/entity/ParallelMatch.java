package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/userApi/startRandomMatch: the key that names this match until it is cancelled
 * or a call is prepared.
 */
public class ParallelMatch extends BaseResponse {
    @SerializedName("match_key")
    public String matchKey;
}
