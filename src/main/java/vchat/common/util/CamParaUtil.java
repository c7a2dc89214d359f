package vchat.common.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks camera parameters from what the device supports.
 */
@SuppressWarnings("deprecation")
public class CamParaUtil {

    /**
     * The size whose aspect ratio is closest to the target's among those no wider than maxWidth,
     * the larger one on a tie; the narrowest size when none is that small.
     */
    public static Camera.Size findBestSize(List<Camera.Size> sizes, int maxWidth, Camera.Size target) {
        float targetRatio = (float) target.width / target.height;
        Camera.Size best = null;
        Camera.Size narrowest = null;
        for (Camera.Size size : sizes) {
            if (narrowest == null || size.width < narrowest.width) {
                narrowest = size;
            }
            if (size.width > maxWidth) {
                continue;
            }
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - targetRatio);
            float bestDiff = Math.abs((float) best.width / best.height - targetRatio);
            if (diff < bestDiff || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : narrowest;
    }

    public static boolean isSupportedFormat(List<Integer> formats, int format) {
        return formats != null && formats.contains(format);
    }

    public static boolean isSupportedFocusMode(List<String> focusModes, String mode) {
        return focusModes != null && focusModes.contains(mode);
    }
}
