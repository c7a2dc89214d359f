/*
 * A LinearLayout holding one HostAutoMsgView per greeting entry, whose children stand for the
 * greeting list. Entries are appended one at a time or rebuilt from a list. They are read back in
 * child order, and they are switched between edit and display mode together.
 */
package vchat.account.login.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.VerifyInfoBean;

//常用招呼语流
public class WriteSayHiLayout extends LinearLayout {

    public WriteSayHiLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteSayHiLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSayHi(VerifyInfoBean.DiySayHiText diySayHiText) {
        HostAutoMsgView hostAutoMsgView = new HostAutoMsgView(getContext(), null);
        // The new row's position is the child count before adding, so appended rows continue the
        // 0-based numbering.
        hostAutoMsgView.setPosition(getChildCount());
        hostAutoMsgView.setData(diySayHiText);
        addView(hostAutoMsgView);
    }

    public void replaceSayHiData(List<VerifyInfoBean.DiySayHiText> data) {
        removeAllViews();
        setSayHiDataList(data);
    }

    public VerifyInfoBean.DiySayHiText getLastSayHi() {
        // Every child is cast to HostAutoMsgView, so only views added by this class should live
        // here; with no children the index is -1, getChildAt returns null and so does this method.
        HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(getSayHiCount() - 1);
        if (hostAutoMsgView != null) {
            return hostAutoMsgView.getData();
        }
        return null;
    }

    public int getSayHiCount() {
        return getChildCount();
    }

    public ArrayList<VerifyInfoBean.DiySayHiText> getSayHiDataList() {
        ArrayList<VerifyInfoBean.DiySayHiText> diySayHiTexts = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(i);
            VerifyInfoBean.DiySayHiText data = hostAutoMsgView.getData();
            // Rows whose data is null are skipped, so the list can be shorter than getSayHiCount.
            if (data != null) diySayHiTexts.add(data);
        }
        return diySayHiTexts;
    }

    public void setMode(boolean isEdit) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(i);
            hostAutoMsgView.setMode(isEdit);
        }
    }

    public void setSayHiDataList(List<VerifyInfoBean.DiySayHiText> data) {
        // Positions start at 0 and nothing is removed first, so they match child indices only when
        // the layout starts empty, as replaceSayHiData ensures.
        for (int i = 0; i < data.size(); i++) {
            HostAutoMsgView hostAutoMsgView = new HostAutoMsgView(getContext(), null);
            hostAutoMsgView.setPosition(i);
            hostAutoMsgView.setData(data.get(i));
            addView(hostAutoMsgView);
        }
    }
}
