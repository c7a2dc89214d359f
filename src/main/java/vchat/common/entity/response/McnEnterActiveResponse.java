package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/userApi/getMcnEnterActivityInfo: the home page's floating entry of the agency
 * activity (shown when displayFloatWindow is 1) and its pop-up (shown when homepagePopup is 1).
 */
public class McnEnterActiveResponse extends BaseResponse {
    @SerializedName("display_float_window")
    public int displayFloatWindow;

    @SerializedName("float_image")
    public String floatImage;

    @SerializedName("homepage_popup")
    public int homepagePopup;

    @SerializedName("popup_image")
    public String popupImage;

    @SerializedName("jump_url")
    public String jumpUrl;
}
