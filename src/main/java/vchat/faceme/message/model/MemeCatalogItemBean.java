/*
 * Gson fills list from the "list" array. Each Catalog has no @SerializedName, so its id, name and
 * icon match JSON keys of the same names.
 */
package vchat.faceme.message.model;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of GetMeStickerCate: the sticker categories.
 */
public class MemeCatalogItemBean extends BaseResponse {

    @SerializedName("list")
    public List<Catalog> list;

    public static class Catalog {
        public int id;
        public String name;
        public String icon;
    }
}
