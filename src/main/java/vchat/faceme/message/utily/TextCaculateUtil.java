package vchat.faceme.message.utily;

import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Fits a text with a bold part into a TextView: the bold part is shortened with an ellipsis until
 * it is no wider than maxBoldWidth pixels, and the text is shown with it.
 */
public class TextCaculateUtil {

    public static void adaptText(TextView textView, String boldText, String content, int maxBoldWidth) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        if (TextUtils.isEmpty(boldText) || !content.contains(boldText)) {
            textView.setText(content);
            return;
        }
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setFakeBoldText(true);
        CharSequence fitted = TextUtils.ellipsize(boldText, paint, maxBoldWidth, TextUtils.TruncateAt.END);
        textView.setText(content.replace(boldText, fitted));
    }
}
