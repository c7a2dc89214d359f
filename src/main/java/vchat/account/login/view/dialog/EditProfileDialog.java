/*
 * Bottom-sheet dialog for editing one profile text field, with a live character counter out of 50
 * and a Done button that is enabled only while the field holds text. onCreate inflates
 * dialog_edit_profile, binds the views and stretches the window to full width at the bottom. The
 * framework runs onCreate on the first show, so setText and setOnDoneClickListener need the fields
 * it sets and must come after showDialog. The Done listener reads the result through getInputText.
 */
package vchat.account.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.account.R;

public class EditProfileDialog extends AppCompatDialog {

    private TextView numberText;

    private TextView doneButton;

    private EditText editText;

    public EditProfileDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private EditProfileDialog(Context context, int themeId) {
        super(context, themeId);
    }

    private void initViews() {
        doneButton = findViewById(R.id.done);
        numberText = findViewById(R.id.number);
        editText = findViewById(R.id.edit);
        findViewById(R.id.close_dialog).setOnClickListener(o -> dismiss());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit, including the one made by setText. For example, "abc" shows
                // 3/50 and enables Done, and deleting back to empty shows 0/50 and disables it.
                numberText.setText(editText.getText().toString().length() + "/50");
                doneButton.setEnabled(editText.getText().toString().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public EditProfileDialog setOnDoneClickListener(View.OnClickListener favoriteClickListener) {
        doneButton.setOnClickListener(favoriteClickListener);
        return this;
    }

    public String getInputText() {
        EditText editText = findViewById(R.id.edit);
        return editText.getText().toString();
    }

    public void setText(String txt) {
        editText.setText(txt);
        // consume the Enter key so no line break is inserted
        editText.setOnEditorActionListener((v, actionId, event) -> event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        // txt must be non-null. Whitespace counts as content here, so "  " enables Done, unlike in
        // EditTextDialog.
        doneButton.setEnabled(txt.length() > 0);
    }

    public EditProfileDialog showDialog(boolean canceledOnTouchOutside, boolean cancelable) {
        super.show();
        // Applied after show, once the dialog exists. They decide whether tapping outside the
        // dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        initViews();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
