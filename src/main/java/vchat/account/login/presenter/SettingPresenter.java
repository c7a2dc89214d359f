package vchat.account.login.presenter;

import vchat.account.login.contract.SettingContract$Presenter;
import vchat.account.login.contract.SettingContract$View;

/**
 * No request is made; logging out only notifies the view when one is set.
 */
public class SettingPresenter extends SettingContract$Presenter {

    @Override
    public void logout() {
        if (mView != null) {
            ((SettingContract$View) mView).onLoggedOut();
        }
    }
}
