/*
 * A bottom sheet offering camera, album and cancel, plus an optional diamond-cost tip. onCreate
 * inflates the layout, pins the window to the bottom at full width and hides the tip.
 * setClickListener and setDiamondTip work on views from that layout, so they belong after
 * showWithOptions has shown the dialog. Detaching from the window clears the listener and the tip
 * view, so a reused instance needs both set again.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import vchat.common.R;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

public class ImagePickDialog extends AppCompatDialog {

    private ClickListener listener;
    private TextView      diamondTipView = null;
    public ImagePickDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private ImagePickDialog(Context context, int themeResId){
        super(context,themeResId);
    }

    public void setClickListener(ClickListener listener){
        this.listener = listener;
        // findViewById only finds these views once onCreate has set the content view, so this must
        // come after show; each choice calls the listener and then dismisses.
        findViewById(R.id.tv_camera).setOnClickListener(view -> {
            if(this.listener!=null){
                this.listener.startCamera();
            }
            dismiss();
        });

        findViewById(R.id.tv_album).setOnClickListener(view -> {
            if(this.listener!=null){
                this.listener.startAlbum();
            }
            dismiss();
        });
    }

    public void setDiamondTip(long price){
        // Does nothing before onCreate has found the tip view or after detach has cleared it.
        if(diamondTipView!=null){
            UserInfo info = UserManager.getInstance().getUserInfo();
            // The tip shows when no user info is loaded, or when isMcnUser and isOnLineMasterUser
            // are both false; a price of 5 is formatted into send_image_need_diamond.
            if (info == null || (!info.isMcnUser() && !info.isOnLineMasterUser())) {
                diamondTipView.setText(getContext().getString(R.string.send_image_need_diamond, price));
                diamondTipView.setVisibility(View.VISIBLE);
            } else {
                diamondTipView.setVisibility(View.GONE);
            }
        }
    }

    public ImagePickDialog showWithOptions(boolean canceledOnTouchOutside, boolean isCanceledOnKeyEvent){
        // show runs first so onCreate has run before the cancel flags are applied.
        super.show();
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(isCanceledOnKeyEvent);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_image_pick);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with full width and wrapped height places the dialog like a sheet along
        // the screen's bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        findViewById(R.id.tv_cancel).setOnClickListener((v) -> dismiss());
        diamondTipView = findViewById(R.id.tv_send_image_need_diamond);
        if (diamondTipView != null) {
            diamondTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener = null;
        if(diamondTipView!=null){
            diamondTipView.setVisibility(View.GONE);
        }
        diamondTipView = null;
    }

    public interface ClickListener{
        void startCamera();
        void startAlbum();
    }
}
