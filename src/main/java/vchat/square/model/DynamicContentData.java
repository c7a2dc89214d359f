package vchat.square.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of dynamics (ContentList / MyContentList): the items and the cursor of the next page,
 * 0 when there is none.
 */
public class DynamicContentData {

    @SerializedName("list")
    private List<DynamicContent> contents;

    @SerializedName("last_create_time")
    private long cursor;

    public List<DynamicContent> getContents() {
        return contents;
    }

    public long getCursor() {
        return cursor;
    }
}
