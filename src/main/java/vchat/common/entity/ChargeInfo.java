/*
 * Carries a user's wallet and charge amounts between components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order, and at the same int or long width, that
 * writeToParcel writes them. is_vip and is_paid are ints, and only 1 counts as true.
 * useBonusDiamond is not parcelled, so it is false again after a round trip.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's wallet and prices toward one contact: diamonds and bonus diamonds, VIP state, free
 * messages left, and what a message, image, voice or video call costs.
 */
public class ChargeInfo implements Parcelable {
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

    public ChargeInfo() {
    }

    /**
     * Must mirror writeToParcel field for field: a field added to one side only shifts every later
     * read.
     */
    protected ChargeInfo(Parcel in) {
        diamond = in.readLong();
        bonus_diamond = in.readLong();
        is_vip = in.readInt();
        is_paid = in.readInt();
        free_message_count = in.readInt();
        normal_message_charge_num = in.readInt();
        image_charge_num = in.readInt();
        voice_charge_num = in.readLong();
        video_charge_num = in.readLong();
        total_bonus_msg_num = in.readInt();
        remain_bonus_msg_num = in.readInt();
    }

    /**
     * This order and these widths define the parcel layout; diamonds and the voice and video
     * prices are longs and must be read with readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(diamond);
        dest.writeLong(bonus_diamond);
        dest.writeInt(is_vip);
        dest.writeInt(is_paid);
        dest.writeInt(free_message_count);
        dest.writeInt(normal_message_charge_num);
        dest.writeInt(image_charge_num);
        dest.writeLong(voice_charge_num);
        dest.writeLong(video_charge_num);
        dest.writeInt(total_bonus_msg_num);
        dest.writeInt(remain_bonus_msg_num);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets the platform rebuild instances from a Parcel, for example one carried in an Intent or
     * Bundle.
     */
    public static final Creator<ChargeInfo> CREATOR = new Creator<ChargeInfo>() {
        @Override
        public ChargeInfo createFromParcel(Parcel in) {
            return new ChargeInfo(in);
        }

        @Override
        public ChargeInfo[] newArray(int size) {
            return new ChargeInfo[size];
        }
    };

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

    /**
     * Any value other than 1 reads as not VIP.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Same rule as isVip: only 1 means paid.
     */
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
        // Both conditions must hold: with remain 3, bonus 5 and price 10 the result is false, and
        // with remain 0 it is false whatever the balance. A price of 0 passes the balance check
        // for any non-negative bonus balance.
        return remain_bonus_msg_num > 0 && bonus_diamond >= normal_message_charge_num;
    }
}
