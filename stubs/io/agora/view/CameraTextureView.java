/* Stand-in for the Agora capture module's io.agora.view.CameraTextureView: a plain TextureView for
 * the local camera preview (no camera is driven here). */
package io.agora.view;

import android.content.Context;
import android.view.TextureView;

public class CameraTextureView extends TextureView {
    public CameraTextureView(Context context) {
        super(context);
    }
}
