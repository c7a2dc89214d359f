/*
 * Stand-in for the Qukan media player, com.qukan.media.player.utils.IQkmPlayer (vendor video
 * player with native code, no registry serves it): the player's listener types and aspect ratio.
 */
package com.qukan.media.player.utils;

import com.qukan.media.player.QkmPlayData;

public interface IQkmPlayer {

    enum AspectRatio {
        AR_ASPECT_FIT_PARENT
    }

    interface OnErrorListener {
        void onError(int errorCode);
    }

    interface OnInfoListener {
        void onBufferingStart(int position);

        void onBufferingUpdate(int percent);

        void onBufferingEnd(int position);

        void onReplay(boolean replay);

        void onPrepared();

        void onCompletion(boolean success, int errorCode);

        void onSeekStart(int position);

        void onSeekLoadComplete(int position);

        void onReportPlayData(QkmPlayData playData);

        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

        void onRenderStart();

        void onInfo(int msgType);
    }
}
