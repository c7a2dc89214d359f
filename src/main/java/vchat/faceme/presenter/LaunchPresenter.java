/*
 * Drives the launch screen: it tells a cold start from a warm one, loads the open-screen ad
 * settings, and runs an ad-load timeout. checkLaunchType compares the stored launch time with
 * LaunchTimer's current one and then overwrites it, so only its first call in a launch can report
 * a cold start. getOpenScreenAdInfo fetches the ad settings, fills in missing timeouts and hands
 * them to the view; if the fetch fails, the view moves on to the next page. startCountDown and
 * stopCountDown post and cancel adRequestRunnable, which marks the timeout and also moves the view
 * on.
 */
package vchat.faceme.presenter;

import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.OpenScreenAdInfo;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.util.LaunchTimer;
import vchat.faceme.contract.LaunchContract;

public class LaunchPresenter extends LaunchContract.Presenter {
    /**
     * Set to true only by adRequestRunnable when the ad-load timeout fires.
     */
    boolean mIsOverTime = false;
    /**
     * True for a cold start and false for a warm one; set by checkLaunchType.
     */
    boolean mIsCodeLaunch = false;
    /**
     * Created on the first startCountDown; the no-argument Handler binds to the calling thread's
     * Looper, so that call must come from a thread that has one.
     */
    Handler mHandler;

    /**
     * In seconds; startCountDown multiplies it by 1000, so 5 gives a 5000 ms delay and 0 posts the
     * timeout with no delay.
     */
    public static int AD_LOADTIME;

    @Override
    public void checkLaunchType() {

        // A stored time equal to the current launch time means the process is still alive (warm start)
        long lastLaunchTime = SPUtils.getInstance().getLong("KEY_APP_TIME");
        // The non-zero check keeps a stored 0 from ever counting as a warm start.
        if(lastLaunchTime!=0 && lastLaunchTime == LaunchTimer.getCurrentLaunchTime()){
            LogUtil.i("kevin_launch","热启动");
            mIsCodeLaunch = false;
        }else{
            LogUtil.i("kevin_launch","冷启动");
            mIsCodeLaunch = true;
        }

        // Written only after the comparison, so a second call in the same launch finds a match and
        // reports a warm start.
        SPUtils.getInstance().put("KEY_APP_TIME",LaunchTimer.getCurrentLaunchTime());
    }

    @Override
    public void getOpenScreenAdInfo() {
        exec(new ExecPresenter.Exec<OpenScreenAdInfo>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if(isViewAttached()){
                    mView.onToNextPage();
                }
            }

            @Override
            protected OpenScreenAdInfo fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/OpenScreenConf");
                builder.addParam("user_id", UserManager.getInstance().getUserInfo().userId);
                return builder.toSyncClient(OpenScreenAdInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(OpenScreenAdInfo openad) {
                if(!isViewAttached()){
                    return;
                }
                // A zero from the server is treated as unset and replaced with 5 seconds; for
                // example, ad_load_timeout 0 becomes 5, while 3 stays 3.
                if (openad.getAd_load_timeout() == 0) {
                    openad.setAd_load_timeout(5);
                }
                if (openad.getAd_skip_time() == 0) {
                    openad.setAd_skip_time(5);
                }
                mView.onAdInfoLoaded(openad);
            }
        });
    }

    Runnable adRequestRunnable = ()->{
        LogUtil.d("kevin_openad", "广告请求超时了");
        mIsOverTime = true;
        if(isViewAttached()) mView.onToNextPage();
    };

    @Override
    public void startCountDown() {
        // Cancels any pending timeout first, so repeated calls restart the countdown instead of
        // stacking timeouts.
        stopCountDown();

        if(mHandler == null){
            mHandler = new Handler();
        }
        mHandler.postDelayed(adRequestRunnable,AD_LOADTIME * 1000);
    }

    @Override
    public void stopCountDown() {
       if(mHandler!=null){
           mHandler.removeCallbacks(adRequestRunnable);
       }
    }
}
