package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner: its picture and the page a tap opens.
 */
public class KBanner implements Serializable {
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("go_url")
    private String goUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGoUrl() {
        return goUrl;
    }
}
