package vchat.account.login.contract;

import java.util.List;

import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The say-hi texts of a host: the templates to choose from (SelectSayHiActivity) and the user's
 * own texts (WriteSayHiActivity), both through AutoSayHiPresenter.
 */
public interface AutoSayHiContract {

    interface View extends ForegroundView {
        /** The templates on offer and the ones already chosen. */
        void showSayHiSelection(boolean isSuccess, List<String> templates, List<String> selected);

        void showDiySayHiTexts(boolean isSuccess, List<VerifyInfoBean.DiySayHiText> texts);

        /** The answer to updateSayHiText: the texts sent, and the message when it failed. */
        void showUpdateSayHiTextResult(boolean isSuccess, String message, List<VerifyInfoBean.DiySayHiText> texts);
    }

    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadSayHiTemplate();

        public abstract void loadDiySayHiTexts();

        /** Sends the texts: chosen templates (isTextTypeOne) or the user's own. */
        public abstract void updateSayHiText(boolean isTextTypeOne, List<VerifyInfoBean.DiySayHiText> texts);
    }
}
