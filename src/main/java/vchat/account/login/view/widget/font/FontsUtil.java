/*
 * Keeps one shared instance that loads a numeric font from the app assets and hands out
 * CusTypefaceSpan wrappers around it.
 */
package vchat.account.login.view.widget.font;

import android.content.Context;
import android.graphics.Typeface;

import com.kevin.core.app.KlCore;

public class FontsUtil {

    public static FontsUtil instance;
    private static Typeface typeface;

    public FontsUtil(Context context) {
        Typeface.createFromAsset(KlCore.getContext().getAssets(), "fonts/qtt_num_typeface.ttf");
        typeface = Typeface.createFromAsset(KlCore.getContext().getAssets(), "fonts/qtt_num_typeface.ttf");
    }

    public static FontsUtil getInstance(Context context) {
        // The first call builds the instance and loads the font; later calls return that same
        // instance and its typeface.
        if (instance == null)
            instance = new FontsUtil(context);
        return instance;
    }

    public CusTypefaceSpan getTypefaceSpan() {
        return new CusTypefaceSpan(typeface);
    }
}
