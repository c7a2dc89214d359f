/*
 * Hosts a GiftFragment above a tappable empty area that closes the screen, passing the user_base
 * extra on to the fragment. On create, and again on every reward or VIP change event, it asks the
 * presenter for the user's charge info. onGetChargeInfo stores that info and rebroadcasts it as an
 * UpdateChargeInfoEvent tagged with the user's ry id. sendGift checks that the gift image is
 * cached and the balance suffices, then opens the private conversation with an auto-send flag, or
 * shows recharge tips. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package vchat.faceme.message.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.BuildTypeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.constant.Values;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.event.GetRewardEvent;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.RechargeTipsDialogHelper;
import vchat.common.manager.MessageDiamondManager;
import vchat.common.manager.VipChangeEvent;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.GiftContract;
import vchat.faceme.message.presenter.GiftsPresenter;
import vchat.faceme.message.view.fragment.GiftFragment;
import vchat.faceme.message.view.iv.ISendGift;

@Route(path = "/message/gift")
public class GiftActivity extends ForegroundActivity<GiftsPresenter> implements GiftContract.View, ISendGift {
    /**
     * Area around the fragment; tapping it finishes the activity.
     */
    View mEmptyLayout;
    UserBase mUserBase;
    Fragment mFragment;
    /**
     * Null until the presenter answers. It is refreshed each time onGetChargeInfo runs and is
     * passed to the diamond balance check in sendGift.
     */
    ChargeInfo mChargeInfo;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit transition is replaced. An enter animation id of 0
        // means no animation for the incoming screen.
        overridePendingTransition(0, -1);
    }

    @Override
    @Nullable
    protected GiftsPresenter createPresenter() {
        return new GiftsPresenter();
    }

    /**
     * Runs on the main thread. Each reward event re-fetches the charge info so the stored balance
     * and the rebroadcast event stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRewardEvent(GetRewardEvent event) {
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipChange(VipChangeEvent event) {
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }
    }

    /**
     * Uses reflection on Activity's private mActivityInfo field to set screenOrientation to -1,
     * the unspecified value. Returns false if any reflective step throws.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the internal Window styleable array by reflection, resolves it against this activity's
     * theme and invokes ActivityInfo's hidden static isTranslucentOrFloating. Any failure is
     * printed and the result stays false.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (Boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on API level 26 with a translucent or floating theme. This runs before
        // super.onCreate so the cleared orientation is in place when the base class initializes.
        if (Build.VERSION.SDK_INT == 26 && this.isTranslucentOrFloating()) {
            this.fixOrientation();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gits);
        mEmptyLayout = findViewById(R.id.empty_layout);

        // The same user object is forwarded unchanged to the fragment through its arguments under
        // the same key.
        mUserBase = getIntent().getParcelableExtra("user_base");
        mFragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_base", mUserBase);
        mFragment.setArguments(args);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftActivity.this.finish();
            }
        });
        if (mFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, mFragment);
            transaction.commit();
        }
        //得到kubi的信息，用于判断余额是否够。
        if (mUserBase != null) {
            mPresenter.getChargeInfo(mUserBase.getUserId());
        }
        // In non-release builds a missing user shows a developer toast. In release builds it is
        // silent.
        if (!BuildTypeUtil.isRelease() && mUserBase == null) {
            CommonToast.show("没有传用户信息userbase进来");
        }
        // Registered last so the subscriber methods above only start receiving events once the
        // screen is set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetChargeInfo(ChargeInfo chargeInfo) {
        // Keeps the info for the balance check in sendGift and forwards it to other listeners
        // keyed by the user's ry id.
        mChargeInfo = chargeInfo;
        UpdateChargeInfoEvent rechargeEvent = new UpdateChargeInfoEvent();
        rechargeEvent.setRyId(mUserBase.getRyId());
        rechargeEvent.setChargeInfo(chargeInfo);
        EventBus.getDefault().post(rechargeEvent);
    }

    @Override
    public void sendGift(String targetId, GiftBean giftBean, boolean isDouPay) {
        if (mUserBase == null && mChargeInfo == null) {
            return;
        }
        // Acts only when the target id is non-empty and equals this user's ry id. Any other target
        // returns without a result.
        if (!TextUtils.isEmpty(targetId)) {
            if (mUserBase.getRyId().equals(targetId)) {
                String path = FaceImageView.getCachedFilePath(giftBean.getGiftUrl());
                // Stops silently when the gift image is not in FaceImageView's file cache.
                if (path == null) {
                    return;
                }
                if (MessageDiamondManager.hasEnoughDiamonds(GiftActivity.this, giftBean.getGiftPrice(), mChargeInfo)) {
                    // RESULT_OK is set and the activity finished before navigating. The
                    // conversation screen then opens with the gift and the auto-send flag so it
                    // can send the gift itself.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                    postcard.withString("targetId", mUserBase.getRyId());
                    postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);//Private Conversation
                    postcard.withBoolean("need_auto_send_gift", true);
                    postcard.withParcelable("key_gift", giftBean);
                    postcard.navigation();
                } else {
                    //余额不足
                    RechargeTipsDialogHelper.showRechargeTips(GiftActivity.this, "gift");
                    finish();
                }
            }
        }
    }

    /**
     * False without a user. Otherwise true only when User.getSystemUserByUid finds an entry for
     * the user's id.
     */
    private boolean isXiaomishu() {
        if (mUserBase == null) return false;
        return User.getSystemUserByUid(mUserBase.getUserId()) != null;
    }
}
