/*
 * Caps an EditText at a weighted length of 30, where ASCII characters count once and every other
 * character counts twice. After each edit it detaches itself and cuts characters from the end of
 * the non-blank content until the weight fits. It then writes the text back, restores the cursor
 * and reattaches.
 */
package vchat.faceme.message.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class SketchTextWatcher implements TextWatcher {

    private final EditText editText;
    private static final int maxLen = 30;

    public SketchTextWatcher(EditText editText) {
        this.editText = editText;
    }

    private int calculateLength(String c) {
        char[] temp = c.toCharArray();
        int len = 0;
        // 获取字符长度(非ASCII字符算两个)
        for (char temp1 : temp) {
            // Any char from 0x0080 up counts 2, which already covers the 0x2E80 to 0xFE4F range,
            // so "ab中" weighs 4.
            if (temp1 >= 0x2E80 && temp1 <= 0xFE4F || temp1 >= 0x0080) {
                len += 2;
            } else {
                len += 1;
            }
        }
        return len;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart = editText.getSelectionStart();
        editText.getSelectionEnd();
        // setText below would otherwise call this method again.
        editText.removeTextChangedListener(this);
        // This is the index just past the last non-blank char: for "  abc  " it is 2 + 3 = 5, so
        // trailing blanks stay and deletion walks back from there.
        int start = s.toString().indexOf(s.toString().trim()) + s.toString().trim().length();
        int end = start;
        if (!TextUtils.isEmpty(s.toString().trim())) {
            while (calculateLength(s.toString().trim()) > maxLen) {
                s.delete(start - 1, end);
                start--;
                end--;
            }
        }
        editText.setText(s);
        // Clamped because the cuts may leave the text shorter than the old cursor position.
        editText.setSelection(selectionStart >= s.length() ? s.length() : selectionStart);
        editText.addTextChangedListener(this);

    }
}
