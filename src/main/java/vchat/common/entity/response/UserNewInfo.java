package vchat.common.entity.response;

/**
 * What the new-user match dialog is opened with: whether it offers the button that turns the
 * match off (1).
 */
public class UserNewInfo {
    public int shut_off_button;

    public boolean showShutOffButton() {
        return shut_off_button == 1;
    }
}
