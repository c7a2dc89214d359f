/*
 * Carries a result code, a nonce, a tip message, a profit price and a list of ImMsgUidBean
 * entries, all read through getters; profit_price starts as an empty string, so getProfitPrice
 * returns "" when nothing assigns it.
 */
package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.greendao.im.ImMsgUidBean;

public class ImContentResponse extends BaseResponse {

    int code;
    String nonce;
    String tip_msg;
    String profit_price =  "";
    List<ImMsgUidBean> mid_list;

    public int getCode() {
        return code;
    }

    public List<ImMsgUidBean> getMidList() {
        return mid_list;
    }

    public String getNonce() {
        return nonce;
    }

    public String getProfitPrice() {
        return profit_price;
    }

    public String getTip_msg() {
        return tip_msg;
    }
}
