/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when that icon is tapped. It listens to its own focus and text changes to show
 * or hide the icon. Its touch handler checks whether a finger lifted inside the icon's horizontal
 * band. An optional OnClearListener hears about each clear and each focus gain.
 */
package vchat.account.login.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import vchat.account.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher{

    private Drawable clearIcon;   //EditText右侧的删除图标
    private boolean hasFocus; //控件是否有焦点

    public ClearEditText(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int defStyle){
        super(context,attributeSet,defStyle);
        initView();
    }

    private void initView() {
        //获取EditText的右侧图标[drawable]
        clearIcon = getCompoundDrawables()[2];
        if(clearIcon == null){
            clearIcon = getResources().getDrawable(R.mipmap.icon_edt_clean);
        }
        //设置EditText的清空图标大小
        if(clearIcon != null){
            // setCompoundDrawables draws nothing useful without bounds, so the icon is sized to
            // its intrinsic width and height.
            clearIcon.setBounds(0,0,
                    clearIcon.getIntrinsicWidth(),
                    clearIcon.getIntrinsicHeight());
        }
        //初始化：设置默认情况情况下，清空图标隐藏
        setClearIconVisible(false);
        //设置EditText焦点监听器
        setOnFocusChangeListener(this);
        //设置EditText的文字变化监听器
        addTextChangedListener(this);
    }

    /**
     * 先判断控件是否存在焦点，若存在焦点，则设置清空图标显示与否
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Only gaining focus reaches the listener; losing focus just hides the icon.
        if(hasFocus){
            setClearIconVisible(getText().length()>0);
            if (clearListener != null) {
                clearListener.onFocusChanged(hasFocus);
            }
        }else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused, such as a setText call from code, leaves the icon
        // hidden.
        if(hasFocus){
            setClearIconVisible(s.length()>0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置清空图标为可见或隐藏
     */
    protected void setClearIconVisible(boolean isVisible){
        Drawable right = isVisible ? clearIcon : null;
        // The left, top and bottom drawables are read back and passed through, so only the right
        // slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            Drawable drawable = getCompoundDrawables()[2];
            if(drawable != null){
                //计算出EditText的最右端到按下图标右侧边缘的位置
                boolean isInner = (event.getX() > getWidth() - getTotalPaddingRight()) &&
                        (event.getX()< getWidth() - getPaddingRight());
                // A tap counts only when x lies strictly between width minus total right padding
                // and width minus plain right padding, the band the drawable occupies; for
                // example, width 500, total right padding 60 and padding 10 accept 440 < x < 490.
                if(isInner){
                    if (clearListener != null) {
                        // The listener gets the old text before it is wiped; setText then fires
                        // onTextChanged, which hides the icon while focused.
                        clearListener.onTextCleared(getText().toString());
                    }
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private OnClearListener clearListener;

    public void setOnClearListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    public interface OnClearListener {
        void onTextCleared(String text);

        void onFocusChanged(boolean hasFocus);
    }

}
