/*
 * Stand-in for jaaksi pickerview 2.x, org.jaaksi.pickerview.picker.BasePicker (no registry serves
 * it): the base of a picker made of a row of PickerViews. Each PickerView it creates is first
 * handed to the Interceptor, which styles it; the row is shown inside the given container, or
 * else in a bottom dialog.
 */
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    private Interceptor mInterceptor;
    private ViewGroup mContainer;
    private Dialog mDialog;

    public BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    /** Shows the pickers inside this view instead of a dialog. */
    public void setContainer(ViewGroup container) {
        mContainer = container;
    }

    /** Adds a PickerView with this tag and layout weight to the row, styled by the Interceptor. */
    protected <T> PickerView<T> createPickerView(Object tag, float weight) {
        PickerView<T> pickerView = new PickerView<>(mContext);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        return pickerView;
    }

    public LinearLayout getPickerContainer() {
        return mPickerContainer;
    }

    public void show() {
        if (mContainer != null) {
            if (mPickerContainer.getParent() == null) {
                mContainer.addView(mPickerContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPickerContainer.setBackgroundColor(Color.WHITE);
            mDialog.setContentView(mPickerContainer);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Styles each PickerView as it is created. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }
}
