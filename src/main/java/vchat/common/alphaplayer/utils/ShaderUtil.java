/*
 * Reads a text asset fully into memory one byte at a time, decodes it as UTF-8 and turns CRLF line
 * endings into LF, returning null if opening or reading fails.
 */
package vchat.common.alphaplayer.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ShaderUtil {

    public static String readAssetText(String fileName, Resources resources) {
        String result = null;
        try {
            InputStream is = resources.getAssets().open(fileName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i;
            while ((i = is.read()) != -1) {
                baos.write(i);
            }
            byte[] bytes = baos.toByteArray();
            baos.close();
            is.close();
            result = new String(bytes, StandardCharsets.UTF_8);
            // replaceAll takes a regex; this pattern matches only CRLF pairs, so a lone CR is left
            // as it is.
            result = result.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
