package vchat.account.login.bean;

import java.io.Serializable;

/**
 * What the old sign-up chain (gender, avatar and nickname, signature, birthday, language)
 * gathers step by step; each screen hands it on in the "information" extra.
 */
public class Information implements Serializable {
    /** 1 once signed in by one-key or phone login. */
    public int loginType;
    public int status;
    public String name;
    public String nickname;
    /** 1 male, 2 female. */
    public int gender;
    public String birthday;
    public String signature;
    public String language;
    public int nation;
    /** The uploaded avatar's storage key and URL, or the cropped file still to upload. */
    public String avatar;
    public String avatarKey;
    public String avatarUrl;
    public String avatarPath;
}
