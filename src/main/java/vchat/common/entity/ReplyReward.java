package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply reward task of a chat: replies counted so far, replies needed and the coins it gives.
 */
public class ReplyReward {
    @SerializedName("reward_num")
    private int rewardNum;
    @SerializedName("total_num")
    private int totalNum;
    @SerializedName("valid_reply_num")
    private int validReplyNum;

    public int getRewardNum() {
        return rewardNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getValidReplyNum() {
        return validReplyNum;
    }
}
