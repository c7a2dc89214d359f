/*
 * Holds one feed post as decoded by Gson: author details, text, pictures, like state and the
 * people who viewed it. Each field is bound to a snake_case key by @SerializedName, and the nested
 * Pic and Viewer classes decode the entries of the pics and viewers arrays. Only the like flag and
 * the like count can change after decoding, so a screen can update a post in place after a like or
 * unlike.
 */
package vchat.square.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicContent {

    @SerializedName("age")
    private int age;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("create_time")
    private long createTime;

    @SerializedName("id")
    private long id;

    /**
     * Kept as the raw int from the payload; isLike and setLike convert it to and from a boolean,
     * with 1 meaning liked.
     */
    @SerializedName("is_like")
    private int like;

    @SerializedName("like_num")
    private int likeNum;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Gson leaves a list null when its key is absent from the JSON, so callers should check before
     * iterating.
     */
    @SerializedName("pics")
    private List<Pic> pics;

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("viewers")
    private List<Viewer> viewers;

    /**
     * Read from the payload as given, not counted from viewers.
     */
    @SerializedName("viewer_num")
    private int viewerNum;

    @SerializedName("sex")
    private int sex;

    @SerializedName("update_time")
    private String updateTime;

    @SerializedName("ry_token")
    private String ryToken;

    public String getRyToken() {
        return ryToken;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLike() {
        return like == 1;
    }

    public String getNickname() {
        return nickname;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public long getUserId() {
        return userId;
    }

    public List<Viewer> getViewers() {
        return viewers;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    /**
     * Only the value 1 yields true; 0, 2 or any other value yields false.
     */
    public boolean isSex() {
        return sex == 1;
    }


    /**
     * Does not touch likeNum, so the caller keeps the two in step, for example by setting likeNum
     * from 5 to 6 after setLike(true).
     */
    public void setLike(boolean like) {
        this.like = like ? 1 : 0;
    }


    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }


    /**
     * One picture of a post, with its width, height and two URLs taken from origin_url and
     * view_url.
     */
    public static class Pic {

        @SerializedName("height")
        private int height;

        @SerializedName("origin_url")
        private String originUrl;

        @SerializedName("view_url")
        private String viewUrl;

        @SerializedName("width")
        private int width;

        public int getHeight() {
            return height;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class Viewer {

        @SerializedName("user_id")
        private long userId;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("nick_name")
        private String nickName;

        public String getAvatar() {
            return avatar;
        }
    }

}
