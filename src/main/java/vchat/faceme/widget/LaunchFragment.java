/*
 * Launch-screen fragment that starts the config service, asks LaunchPresenter for the launch type
 * and decides whether to go on. It talks to its host activity only through the activity-scoped
 * MainViewModel: loginData is set true when no user is logged in, and launchData is set true to
 * move on. The presenter answers through LaunchContract.View: onAdInfoLoaded starts a countdown
 * for a usable ad, and onToNextPage moves on. Both exit paths stop the presenter's countdown
 * before setting their flag.
 */
package vchat.faceme.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.LogUtil;
import com.opensource.svgaplayer.SVGAImageView;

import me.jessyan.autosize.internal.CancelAdapt;

import vchat.common.entity.OpenScreenAdInfo;
import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.viewmodel.MainViewModel;
import vchat.common.widget.OpenAdView;
import vchat.faceme.R;
import vchat.faceme.contract.LaunchContract;
import vchat.faceme.presenter.LaunchPresenter;

public class LaunchFragment extends ForegroundFragment<LaunchPresenter> implements LaunchContract.View, CancelAdapt {
    private MainViewModel model;
    /**
     * Set only by onAdInfoLoaded, when the ad is enabled and has an ad id; otherwise it stays
     * null.
     */
    OpenScreenAdInfo mOpenAdInfo;
    private OpenAdView mOpenAdView;
    private SVGAImageView svgaImageView;
    ConstraintLayout rootView;
    AppCompatImageView mSloganView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }


    @Override
    protected void init(View view) {
        LogUtil.i("alex_openad", "init");

        // The model is scoped to the host activity, so the activity sees loginData and launchData.
        model = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        rootView = view.findViewById(R.id.root_view);
        svgaImageView = view.findViewById(R.id.svga_view);
        mOpenAdView = view.findViewById(R.id.open_ad_view);
        mSloganView = view.findViewById(R.id.launch_page_slogan);

        // Only when the device has a navigation bar and shows it, the slogan's top margin becomes
        // the status-bar height; the layout params object is changed in place.
        if (StatusBarUtil.checkDeviceHasNavigationBar(getContext())
                && StatusBarUtil.isNavigationBarShow(getContext(), getActivity().getWindowManager())) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(view.getContext());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSloganView.getLayoutParams();
            params.topMargin = statusBarHeight;
        }

        // checkNextPage runs in init whatever checkLaunchType leads to, so a logged-in user sets
        // launchData here, and onAdInfoLoaded may call it again later.
        startConfigInitService();
        mPresenter.checkLaunchType();
        //判断是否登录
        checkNextPage();
    }


    /**
     * Logged-in users move on through toNextPage; others get the countdown stopped and loginData
     * set true for the activity sharing the model.
     */
    private void checkNextPage() {
        if (UserManager.getInstance().isLoggedIn()) {
            toNextPage();
        } else {
            mPresenter.stopCountDown();
            model.getLoginData().setValue(true);
        }
    }

    private void startConfigInitService() {
        //启动Service
        ConfigServiceHandler.startService(getActivity());
    }

    /**
     * Stops the SVGA animation, the countdown and the ad view's subscription so none of them
     * outlives the view; these views are found in init, so init must have run first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        svgaImageView.stopAnimation(true);
        mPresenter.stopCountDown();
        mOpenAdView.unsubscribe();
    }

    @Override
    public void onToNextPage() {
        toNextPage();
    }

    @Override
    public void onAdInfoLoaded(OpenScreenAdInfo adInfo) {
        // A null info, a disabled ad or an empty ad id all fall back to the login check, as if no
        // ad were configured.
        if (adInfo == null || !adInfo.getEnable() || TextUtils.isEmpty(adInfo.getAdId())) {//未配置开屏广告,也得检测一下是否登录
            checkNextPage();
            return;
        }
        mOpenAdInfo = adInfo;
        // Keeps the ad info and starts the presenter's countdown instead of moving on at once.
        mPresenter.startCountDown();
    }

    @Override
    @Nullable
    protected LaunchPresenter createPresenter() {
        return new LaunchPresenter();
    }

    /**
     * Stops the countdown before signalling; setting launchData true is the message to the
     * activity that shares the model.
     */
    public void toNextPage() {
        LogUtil.d("alex_openad", "toNextPage");

        mPresenter.stopCountDown();
        model.getLaunchData().setValue(true);
    }

}
