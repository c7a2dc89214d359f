package vchat.common.entity.response;

/**
 * A new user's welcome (GetNewUserInfo): the calls the newbie award grants (video_times,
 * voice_times), and for the new-user match dialog whether it offers the button that turns the
 * match off (1).
 */
public class UserNewInfo {
    public int video_times;
    public int voice_times;
    public int shut_off_button;

    public boolean showShutOffButton() {
        return shut_off_button == 1;
    }
}
