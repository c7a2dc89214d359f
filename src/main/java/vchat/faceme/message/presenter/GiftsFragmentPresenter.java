/*
 * Fetches VIP info through the presenter's exec mechanism and passes it to the view, and forwards
 * gift sends to the hosting activity.
 */
package vchat.faceme.message.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import vchat.common.entity.GiftBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.contract.GiftFragmentContract;
import vchat.faceme.message.view.iv.ISendGift;

public class GiftsFragmentPresenter extends GiftFragmentContract.Presenter{

    @Override public void fetchVipInfo() {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {
            @Override protected VipManager.VipInfo fetchValueSync() throws Exception {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override protected void onGetValueSuccessful(VipManager.VipInfo data) {
                // The view may have detached while the fetch ran, so the result is dropped when
                // mView is null.
                if (mView != null) mView.onGetVipInfo(data);
            }
        });
    }

    @Override public void sendGift(Fragment fragment, GiftBean bean, UserBase user, boolean needWhite) {
        // Nothing happens when the fragment or user is null, or when the host activity does not
        // implement ISendGift; the user's RyId is the recipient id passed on.
        if (fragment != null && user != null) {
            FragmentActivity activity = fragment.getActivity();
            if( activity instanceof ISendGift){
                ((ISendGift) activity).sendGift(user.getRyId(), bean, needWhite);
            }
        }
    }
}
