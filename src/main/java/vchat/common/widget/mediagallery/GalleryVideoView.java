/*
 * Adds no behaviour to QttVideoView; its two-argument constructor is the one layout inflation
 * calls, so the view can be declared in XML.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.widget.QttVideoView;

/**
 * The gallery's video page player.
 */
public class GalleryVideoView extends QttVideoView {
    public GalleryVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
