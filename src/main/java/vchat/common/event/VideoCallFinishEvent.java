/*
 * Carries a call's channel id, duration, contact as a UserBase, voice flag and charge number. All
 * of them are set through setters after construction, so the longs read 0 and the references read
 * null until set.
 */
package vchat.common.event;

import vchat.common.greendao.user.UserBase;

public class VideoCallFinishEvent {
    private String channelId;
    private long duration;
    private UserBase contact;
    /**
     * voiceCall defaults to false, so an event whose sender never calls setVoiceCall reads as a
     * call that is not voice only.
     */
    private boolean voiceCall;
    private long chargeNum;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public UserBase getContact() {
        return contact;
    }

    public void setContact(UserBase contact) {
        this.contact = contact;
    }

    public boolean isVoiceCall() {
        return voiceCall;
    }

    public void setVoiceCall(boolean voiceCall) {
        this.voiceCall = voiceCall;
    }

    public long getChargeNum() {
        return chargeNum;
    }

    public void setChargeNum(long chargeNum) {
        this.chargeNum = chargeNum;
    }
}
