package vchat.common.im.bean;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * The answer of pay/payCenterApi/SetMcnPrice: the price was taken; it carries nothing else.
 */
public class ImContactsBean extends BaseResponse {
}
