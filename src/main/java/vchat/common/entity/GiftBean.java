package vchat.common.entity;

import java.io.Serializable;

/** A gift of the gift panel: its price in diamonds, icon and optional effect animation. */
public class GiftBean implements Serializable {
    public int id;
    public String gitfName;
    public String giftUrl;
    public int giftPrice;
    public int isEffect;
    public String effectUrl;

    public int getId() {
        return id;
    }

    public String getGitfName() {
        return gitfName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getIsEffect() {
        return isEffect;
    }

    public String getEffectUrl() {
        return effectUrl;
    }
}
