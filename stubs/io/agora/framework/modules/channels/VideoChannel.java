/*
 * Stand-in for the Agora capture framework's video channel (io.agora.framework, from Agora's
 * unpublished capture sample module): only the context it hands to processors and consumers.
 */
package io.agora.framework.modules.channels;

public class VideoChannel {

    /**
     * What a channel shares with the processors and consumers attached to it.
     */
    public static class ChannelContext {
    }
}
