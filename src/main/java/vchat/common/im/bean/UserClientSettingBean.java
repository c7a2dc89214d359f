package vchat.common.im.bean;

/**
 * The user's client settings as user/userApi/updateUserClientSettings returns them; the privacy
 * flags sit under "privacy".
 */
public class UserClientSettingBean {
    private UserClientSettingPrivacyBean privacy;

    public UserClientSettingPrivacyBean getPrivacy() {
        return privacy;
    }
}
