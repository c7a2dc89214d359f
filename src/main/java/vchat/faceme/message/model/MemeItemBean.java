package vchat.faceme.message.model;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of GetMeGif / GetMeSticker: one page of stickers.
 */
public class MemeItemBean extends BaseResponse {

    @SerializedName("list")
    public List<Tool> list;

    /** One sticker, in the fields IEmotionProvider.StickerItem is built from. */
    public static class Tool {
        public int id;
        public String sticker;
        public int type;
        public String mp4;
        public int height;
        public int width;
        @SerializedName("display_size")
        public String displaySize;
    }
}
