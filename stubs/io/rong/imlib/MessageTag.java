/* Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (the vendor SDK is not served): names a
 * message type's object name, its storage flags and an optional MessageHandler. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.message.MessageHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted: delivered to a connected receiver only. */
    int NONE = 0;
    /** Stored in the conversation history of sender and receiver. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread for the receiver (includes ISPERSISTED). */
    int ISCOUNTED = 3;

    String value();

    int flag() default ISPERSISTED | ISCOUNTED;

    Class<? extends MessageHandler> messageHandler() default MessageHandler.class;
}
