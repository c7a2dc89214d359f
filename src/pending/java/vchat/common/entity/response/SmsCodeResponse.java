package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * The answer of common/commonApi/SendSms: the code went out; it carries nothing else.
 */
public class SmsCodeResponse extends BaseResponse {
}
