/*
 * Offers two media entries for a chat. The album entry opens the album route directly. The photo
 * entry first requests the microphone, storage and camera permission groups and, once they are
 * granted, opens the record route with the conversation user name. No presenter is used.
 */
package vchat.faceme.message.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.base.BaseFragment;
import com.brinotia.deercommon.basemvp.BasePresenter;

import vchat.common.helper.PermissionHelper;
import vchat.faceme.message.R;

public class NormalMediaFragment extends BaseFragment {

    public static final String KEY_USER_NAME = "conversation_user_name";

    RelativeLayout mAlbumLayout;
    RelativeLayout mPhotoLayout;
    String mUserName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normalmedia;
    }

    @Override
    protected void init(View viewRoot) {
        // mUserName stays empty when there are no arguments or no KEY_USER_NAME entry.
        Bundle intent = getArguments();
        if (intent != null) {
            mUserName = intent.getString(KEY_USER_NAME, "");
        }
        mAlbumLayout = viewRoot.findViewById(R.id.album_layout);
        mPhotoLayout = viewRoot.findViewById(R.id.photo_layout);
        mAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/message/chat/album").navigation();
            }
        });
        mPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the fragment must be hosted by an Activity for
                // the permission request.
                PermissionHelper permissionHelper = new PermissionHelper((Activity) mContext);
                permissionHelper.setSuccessListener(perms -> {
                    Postcard postcard = ARouter.getInstance().build("/message/record_fragment");
                    // The name goes out under conversation_username, a different key from
                    // KEY_USER_NAME.
                    postcard.withString("conversation_username", mUserName);
                    postcard.navigation();
                });
                permissionHelper.requestPermissions(Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE,
                        Manifest.permission_group.CAMERA);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
