package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.entity.OnlineUser;

/**
 * Answer of /user/userApi/getLatestPaidUsers and GetOnlineUsers: the users, the accosts left and
 * the end of the accost cool-down (epoch seconds).
 */
public class PaidUserListBean extends BaseResponse {
    public List<OnlineUser> list;
    public int remain_accost_times;
    public long remain_cold_time;
}
