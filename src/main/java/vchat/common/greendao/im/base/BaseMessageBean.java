package vchat.common.greendao.im.base;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.user.UserBase;

/**
 * Base of the app's plain (file-less) IM message types. sendToContact is the peer the message is
 * shown with; it is attached on receipt and is not part of the encoded payload or the parcel.
 */
public abstract class BaseMessageBean extends MessageContent {
    public transient UserBase sendToContact;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes nothing: each message type writes its own fields after calling this. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
