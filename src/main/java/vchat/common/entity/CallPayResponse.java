package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

/** The answer to charging a call. */
public class CallPayResponse extends BaseResponse {
}
