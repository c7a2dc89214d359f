/* Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the base of every message
 * type. A type turns itself into bytes with encode() and back through its (byte[]) constructor;
 * the IM stand-in stores and delivers those bytes. */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
