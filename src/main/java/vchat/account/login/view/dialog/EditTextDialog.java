/*
 * Bottom-sheet dialog for entering a short text, with a counter out of 20 and a Done button that
 * the caller wires through setOnDoneClickListener. Views are bound in onCreate, which runs on the
 * first show, so setText and setOnDoneClickListener come after showDialog. getInputText looks the
 * field up again by id each time it is called.
 */
package vchat.account.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.account.R;

public class EditTextDialog extends AppCompatDialog {

    private TextView numberText;

    private TextView doneButton;

    public EditTextDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private EditTextDialog(Context context, int themeId) {
        super(context, themeId);
    }

    private void initViews() {
        numberText = findViewById(R.id.number);
        doneButton = findViewById(R.id.done);
        findViewById(R.id.close_dialog).setOnClickListener(o -> dismiss());
        // Kept as a local final so the watcher can read it. The other methods find the field again
        // by id.
        final EditText editText = findViewById(R.id.edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                numberText.setText(editText.getText().toString().length() + "/20");
                doneButton.setEnabled(editText.getText().toString().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public String getInputText() {
        EditText editText = findViewById(R.id.edit);
        return editText.getText().toString();
    }

    public void setText(String txt) {
        ((EditText) findViewById(R.id.edit)).setText(txt);
        // Runs after setText on purpose. Setting "  " fires the watcher, which enables Done
        // because the length is 2, and this line then disables it because the trimmed text is
        // empty. Later typing goes back to the length-only rule.
        doneButton.setEnabled(!TextUtils.isEmpty(txt) && !TextUtils.isEmpty(txt.trim()));
    }

    public EditTextDialog setOnDoneClickListener(View.OnClickListener favoriteClickListener) {
        doneButton.setOnClickListener(favoriteClickListener);
        return this;
    }

    public EditTextDialog showDialog(boolean canceledOnTouchOutside, boolean cancelable) {
        super.show();
        // Set after show so they apply to the created dialog. They decide whether an outside tap
        // or a back press dismisses it.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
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
