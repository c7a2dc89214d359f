package vchat.common.greendao.im.base;

import android.net.Uri;

import io.rong.message.MediaMessageContent;

import vchat.common.greendao.user.UserBase;

/**
 * Base of the app's IM message types that carry a file. fakeId ties a message being sent to its
 * upload progress, uri is the picked source, base64 an inline thumbnail (dropped after the first
 * encode), size the file length.
 */
public abstract class BaseMediaMessageBean extends MediaMessageContent {
    public transient UserBase sendToContact;
    public int fakeId;
    public Uri uri;
    public String base64;
    public long size;
    /** Upload percent 0-100 of a message being sent; kept on the content only, never encoded. */
    public int progressInt;

    @Override
    public int describeContents() {
        return 0;
    }
}
