/*
 * Opens an audio recording screen for a contact taken from the intent's "contact_bean" extra, and
 * closes itself once a message send succeeds. init registers on the default EventBus, makes the
 * status bar transparent with light icons off, and then either reuses a fragment the manager
 * restored or adds a new one built from the contact. onDestroy unregisters from the bus. Opening
 * and closing each play a custom slide animation.
 */
package vchat.video.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.event.MessageSendSuccessEvent;
import vchat.common.greendao.user.UserBase;
import vchat.video.R;
import vchat.video.view.AudioRecordFragment;

@Route(path = "/video/audio_record")
public class AudioRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_audio_record;
    }

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy; without that pairing, the
        // default bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.subtractMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        overridePendingTransition(R.anim.core_anim_left_to_center, R.anim.core_anim_center_to_right);
        UserBase userEntity = getIntent().getParcelableExtra("contact_bean");
        // After a configuration change the fragment manager has already re-created the fragment,
        // so adding another would stack a second one in the container; the restored one only gets
        // contact mode set again.
        AudioRecordFragment restoredFragment = (AudioRecordFragment) getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        if (restoredFragment != null) {
            restoredFragment.setContactMode(true);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AudioRecordFragment audioRecordFragment = AudioRecordFragment.newInstance(userEntity);
        audioRecordFragment.setContactMode(true);
        fragmentTransaction.add(R.id.container_fragment, audioRecordFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSendSuccessEvent(MessageSendSuccessEvent event) {
        // The guard stops a repeated event from calling finish, and its animation override, on an
        // activity that is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The transition override must come after super.finish() so that it applies to this
        // closing rather than to an earlier one.
        super.finish();
        overridePendingTransition(R.anim.common_anim_right_to_center, R.anim.core_anim_center_to_left);
    }
}
