/*
 * Wraps extra data attached to a message as an int type plus a content string, and is itself
 * stored as Gson JSON. For GIF extras the content is the Gson JSON of PreHandlerGifInfo. obtain
 * builds that info and wraps it, while getGifExtraInfo and getPreGifInfo parse first the outer and
 * then the inner JSON back. Translation status and text are separate mutable fields carried in the
 * same JSON.
 */
package vchat.common.greendao.im;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.kevin.core.utils.GsonUtil;

/**
 * 用于存放一些三方信息
 */
public class MessageExtra {
    private final int type;
    private final String content;
    int translateStatus;
    private String translateContent;

    /**
     * Always tags the extra as GIF_INFO, whose value is 2, and stores the info as its JSON text.
     */
    public MessageExtra(PreHandlerGifInfo info) {
        this.type = MessageExtraType.GIF_INFO.getValue();
        this.content = GsonUtil.toJson(info);
    }

    public MessageExtra(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Parses a complete MessageExtra JSON string back into an object.
     */
    public static MessageExtra getExtraInfo(String content) {
        return GsonUtil.fromJson(content, MessageExtra.class);
    }

    /**
     * Parses in two steps, first the outer object and then its content as PreHandlerGifInfo, and
     * returns null when the outer parse gives null. The type field plays no part here.
     */
    public static PreHandlerGifInfo getGifExtraInfo(String content) {
        MessageExtra messageExtra = GsonUtil.fromJson(content, MessageExtra.class);
        if (messageExtra != null) {
            return messageExtra.getPreGifInfo();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    /**
     * gif消息预处理的extra类
     */
    public static class PreHandlerGifInfo {

        public String downloadUrl;
        public String textPath;
        public float x;
        public float y;
        public int mp4width;
        public int mp4height;
        public float weight;

        /**
         * Sets every field; the shorter overloads below leave unset numbers at 0 and strings at
         * null.
         */
        public static MessageExtra obtain(String downloadUrl, String textPath, int mp4width, int mp4height, float x, float y, float weight) {
            PreHandlerGifInfo info = new PreHandlerGifInfo();
            info.downloadUrl = downloadUrl;
            info.textPath = textPath;
            info.x = x;
            info.y = y;
            info.mp4width = mp4width;
            info.mp4height = mp4height;
            info.weight = weight;
            return new MessageExtra(info);
        }

        public static MessageExtra obtain(int mp4width, int mp4height) {
            PreHandlerGifInfo info = new PreHandlerGifInfo();
            info.mp4width = mp4width;
            info.mp4height = mp4height;
            return new MessageExtra(info);
        }

        public static MessageExtra obtain(String downloadUrl) {
            PreHandlerGifInfo info = new PreHandlerGifInfo();
            info.downloadUrl = downloadUrl;
            return new MessageExtra(info);
        }
    }

    /**
     * These int values are what the type field holds.
     */
    public enum MessageExtraType {
        BLACK(0),
        FAKE_INFO(1),//假数据
        GIF_INFO(2),//gif预处理数据
        ;

        private int value = 1;

        MessageExtraType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown ints fall back to BLACK; for example, 2 gives GIF_INFO while 9 gives BLACK.
         */
        public static MessageExtraType setValue(int value) {
            for (MessageExtraType c : MessageExtraType.values()) {
                if (value == (c.getValue())) {
                    return c;
                }
            }
            return BLACK;
        }

    }

    public PreHandlerGifInfo getPreGifInfo() {
        // Parses content again on each call; nothing is cached.
        return GsonUtil.fromJson(content, PreHandlerGifInfo.class);
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    @NonNull
    @Override
    public String toString() {
        // Serializes through GsonUtils, not the GsonUtil used by the parsing methods.
        return GsonUtils.toJson(this);
    }
}
