package vchat.common.entity;

import java.io.Serializable;

/**
 * A user's wallet and prices toward one contact: diamonds and bonus diamonds, VIP state, free
 * messages left, and what a message, image, voice or video call costs.
 */
public class ChargeInfo implements Serializable {
    private long diamond;
    private long bonus_diamond;
    private int is_vip;
    private int is_paid;
    private int free_message_count;
    private int normal_message_charge_num;
    private int image_charge_num;
    private long voice_charge_num;
    private long video_charge_num;
    private int total_bonus_msg_num;
    private int remain_bonus_msg_num;
    private transient boolean useBonusDiamond;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public long getBonus_diamond() {
        return bonus_diamond;
    }

    public void setBonus_diamond(long bonus_diamond) {
        this.bonus_diamond = bonus_diamond;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean is_paid() {
        return is_paid == 1;
    }

    public int getFreeMessageCount() {
        return free_message_count;
    }

    public void setFreeMessageCount(int freeMessageCount) {
        this.free_message_count = freeMessageCount;
    }

    public int getNormal_message_charge_num() {
        return normal_message_charge_num;
    }

    public int getImageChargeNum() {
        return image_charge_num;
    }

    public long getVoice_charge_num() {
        return voice_charge_num;
    }

    public long getVideo_charge_num() {
        return video_charge_num;
    }

    public int getTotal_bonus_msg_num() {
        return total_bonus_msg_num;
    }

    public int getRemain_bonus_msg_num() {
        return remain_bonus_msg_num;
    }

    public void setRemain_bonus_msg_num(int remain_bonus_msg_num) {
        this.remain_bonus_msg_num = remain_bonus_msg_num;
    }

    public boolean isUseBonusDiamond() {
        return useBonusDiamond;
    }

    public void setUseBonusDiamond(boolean useBonusDiamond) {
        this.useBonusDiamond = useBonusDiamond;
    }

    /** A normal message can be paid from bonus diamonds while bonus messages remain and cover its price. */
    public boolean canSendNormalMsgByBonusDiamond() {
        return remain_bonus_msg_num > 0 && bonus_diamond >= normal_message_charge_num;
    }
}
