/*
 * Shows a toolbar titled 美颜 with a back action, and opens a beauty panel in a bottom sheet when
 * the beauty view is tapped. showBeautyDialog dismisses any sheet already showing before it builds
 * a new one.
 */
package vchat.account.login.lab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.beauty.BeautyPanelView;
import vchat.common.mvp.ForegroundActivity;

public class LabActivity extends ForegroundActivity implements View.OnClickListener {

    private FaceToolbar toolbar;

    private ViewGroup beautyView;
    private BottomSheetDialog beautyDialog;
    private static final int beautyDialogStyle = R.style.beauty_dialog;


    /**
     * Called before each new sheet is created, so the previous one does not stay on screen.
     */
    private void dismissDialog() {
        if (beautyDialog != null && beautyDialog.isShowing())
            beautyDialog.dismiss();
    }

    private void showBeautyDialog() {
        // A new panel and a new sheet are built on every tap rather than reusing the earlier ones.
        View view = new BeautyPanelView(this);
        dismissDialog();
        beautyDialog = new BottomSheetDialog(this, beautyDialogStyle);
        beautyDialog.setCanceledOnTouchOutside(true);
        beautyDialog.setContentView(view);
        beautyDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lab;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.beauty) {
            showBeautyDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftTitle("美颜");
        toolbar.leftClick(v -> finish());
        beautyView = findViewById(R.id.beauty);
        beautyView.setOnClickListener(this);
    }

}
