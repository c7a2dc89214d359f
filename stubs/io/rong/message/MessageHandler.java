/* Stand-in for RongCloud IMLib's io.rong.message.MessageHandler: a hook a message type names in its
 * @MessageTag; the IM stand-in calls encodeMessage before storing an outgoing message and
 * decodeMessage after decoding a stored one. The base handler leaves messages as they are. */
package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MessageHandler<T extends MessageContent> {
    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void decodeMessage(Message message, T content) {
    }

    public void encodeMessage(Message message) {
    }
}
