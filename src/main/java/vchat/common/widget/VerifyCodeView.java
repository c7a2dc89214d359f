/*
 * Collects a four-entry code by catching each change to one EditText, emptying it again, and
 * storing the text in the codes list, which four TextViews mirror. The delete key removes the last
 * entry. Every change runs refreshCodeTexts. It redraws the texts and moves the highlighted
 * underline to the next slot. It then calls the listener's onInput, or, at four entries, hides the
 * keyboard and calls onSucess with the joined code.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.R;

public class VerifyCodeView extends RelativeLayout {
    private TextView codeText1, codeText2, codeText3, codeText4;
    private EditText codeInput;
    private View underline1, underline2, underline3, underline4;

    /**
     * The entered code, one string per input event, oldest first. It never holds more than four
     * entries.
     */
    private final List<String> codes = new ArrayList<>();

    private final Context context;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_vertify_code_view, this);
        // Views must be bound before setupListeners runs, because the listeners are attached to
        // codeInput.
        bindViews(root);
        setupListeners();
    }

    private void checkCodeComplete(){
        // With no listener nothing is reported, though refreshCodeTexts has already redrawn the
        // texts and underlines.
        if(inputListener == null) return;

        // Also reached from clearCode, which reports onInput for the emptied code.
        if(codes.size() == 4){
            hideKeyboard();
            inputListener.onSucess(getPhoneCode());
        }else{
            inputListener.onInput();
        }
    }

    private void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // Clearing the field runs afterTextChanged again with empty text, which the
                    // length check skips. Because the field is always emptied, each keystroke
                    // arrives alone, but a paste of several characters is stored as one entry.
                    codeInput.setText("");
                    String code = s.toString();
                    // Input after the fourth entry is dropped and neither refreshes the views nor
                    // reports again.
                    if (codes.size() < 4) {
                        codes.add(code);
                        refreshCodeTexts();
                    }
                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete is handled here because the field is always empty and has nothing of its
                // own to remove. Acting only on ACTION_DOWN means one press removes one entry.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        refreshCodeTexts();
                        return true;
                    }
                }
                // With no entries the event is not consumed, so the default key handling runs.
                return false;
            }
        });
    }

    private void bindViews(View root) {
        codeText1 = root.findViewById(R.id.tv_code1);
        codeText2 = root.findViewById(R.id.tv_code2);
        codeText3 = root.findViewById(R.id.tv_code3);
        codeText4 = root.findViewById(R.id.tv_code4);
        codeInput = root.findViewById(R.id.et_code);
        underline1 = root.findViewById(R.id.v1);
        underline2 = root.findViewById(R.id.v2);
        underline3 = root.findViewById(R.id.v3);
        underline4 = root.findViewById(R.id.v4);
    }

    private void updateUnderlines() {
        int color_def = Color.parseColor("#999999");
        int color_select = Color.parseColor("#3F8EED");
        underline1.setBackgroundColor(color_def);
        underline2.setBackgroundColor(color_def);
        underline3.setBackgroundColor(color_def);
        underline4.setBackgroundColor(color_def);

        // The highlight marks the slot the next entry fills. At three or four entries it stays on
        // the fourth underline.
        if (codes.size() == 0) {
            underline1.setBackgroundColor(color_select);
        }
        if (codes.size() == 1) {
            underline2.setBackgroundColor(color_select);
        }
        if (codes.size() == 2) {
            underline3.setBackgroundColor(color_select);
        }
        if (codes.size() >= 3) {
            underline4.setBackgroundColor(color_select);
        }

    }

    private void refreshCodeTexts() {
        // Slots beyond the current count are blanked, so removing an entry also clears its
        // TextView.
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";

        codeText1.setText(code1);
        codeText2.setText(code2);
        codeText3.setText(code3);
        codeText4.setText(code4);
        updateUnderlines();
        // Reporting comes last, so the listener sees the views already redrawn.
        checkCodeComplete();
    }

    public void hideKeyboard(){
        // Skips when the input field was not bound. Otherwise it hides the keyboard using the
        // input field's window token.
        if(codeInput != null) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
        }
    }

    public void clearCode(){
        codes.clear();
        refreshCodeTexts();
    }

    /**
     * Joins the entries in order. An entry stored from a paste adds all its characters, so the
     * result can be longer than four characters.
     */
    public String getPhoneCode(){
        StringBuilder sb = new StringBuilder();
        for(String code : codes){
            sb.append(code);
        }
        return sb.toString();
    }

    private OnInputListener inputListener;

    public void setOnInputListener(OnInputListener listener){
        this.inputListener = listener;
    }

    public static interface OnInputListener{
        void onInput();
        /**
         * Receives getPhoneCode's result once the fourth entry arrives. onInput is called after
         * every other change.
         */
        void onSucess(String pin);
    }
}
