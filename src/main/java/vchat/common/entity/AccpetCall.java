package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

/** The answer to accepting a call. */
public class AccpetCall extends BaseResponse {
}
