package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * A plain answer whose data carries nothing a caller reads, except the organisation a bound
 * verify code belongs to (/user/userApi/bindVerifyCode).
 */
public class BaseResponse extends com.brinotia.deercommon.bean.base.BaseResponse {

    @SerializedName("organization_name")
    public String organizationName;
}
