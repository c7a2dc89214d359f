/*
 * Loads and updates the say-hi greeting settings for the current user. Each method wraps its work
 * in an ExecPresenter.Exec: fetchValueSync does the blocking fetch or request, and the success or
 * error callback reports the outcome to mView, skipping the report when the view is null. Both
 * load methods fetch the same verification info and differ only in which parts they pass on.
 * updateSayHiText posts the chosen texts and hands the same list back to the view.
 */
package vchat.account.login.presenter;

import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.AutoSayHiContract;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.manager.MasterVerifyManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class AutoSayHiPresenter extends AutoSayHiContract.Presenter {
    // 防诈骗 token
    private String antiFraudToken = "";

    @Override
    public void loadSayHiTemplate() {
        exec(new ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>() {
            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo info) {
                if (mView != null) {
                    // With null info the view is still told the load succeeded, with both
                    // templates null.
                    mView.showSayHiSelection(true, info != null ? info.getSay_hi_text_template() : null, info != null ? info.getSay_hi_diy_template() : null);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                if (mView != null) {
                    mView.showSayHiSelection(false, null, null);
                }
            }
        });
    }

    @Override
    public void loadDiySayHiTexts() {
        exec(new ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>() {
            @Override
            protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {
                return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
            }

            @Override
            protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo info) {
                if (mView != null) {
                    if (info != null) {
                        List<VerifyInfoBean.DiySayHiText> hiTexts = info.getSay_hi_diy_text_v1();
                        List<Integer> hiTextsLeftNum = info.getSay_hi_text_v1_left_num();
                        // Left counts are attached by position, so the i-th text gets the i-th
                        // entry; the loop expects the count list to be present and at least as
                        // long as the text list.
                        int i = 0;
                        if (hiTexts != null) {
                            for (VerifyInfoBean.DiySayHiText text : hiTexts) {
                                text.setLeftNum(hiTextsLeftNum.get(i++));
                            }
                        }
                    }
                    // The same text objects that just received their counts are passed on, so the
                    // view sees the updated values.
                    mView.showDiySayHiTexts(true, info != null ? info.getSay_hi_diy_text_v1() : null);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                if (mView != null) {
                    mView.showDiySayHiTexts(false, null);
                }
            }
        });
    }

    @Override
    public void updateSayHiText(boolean isTextTypeOne, List<VerifyInfoBean.DiySayHiText> texts) {
        exec(new ExecPresenter.Exec<String>() {
            @Override
            protected String fetchValueSync() throws Exception {
                // 防诈骗 token
                if (!SmAntiFraudManager.Companion.getInstance().getDeviceId().isEmpty()) {
                    antiFraudToken = SmAntiFraudManager.Companion.getInstance().getDeviceId();
                }

                // Only the content strings are sent, in the order of the given list.
                List<String> list = new ArrayList<>();
                for (VerifyInfoBean.DiySayHiText text : texts) {
                    list.add(text.getContent());
                }
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", UserManager.getInstance().getUserInfo().userId);
                params.put("say_hi_text", list);
                // The flag maps to type 1 when true and to 2 otherwise.
                params.put("hi_text_type", isTextTypeOne ? 1 : 2);
                RestClientBuilder builder = RestClient.newBuilder();
                builder.setUrl("/user/userApi/UpdateVerifyHiText");
                builder.setParams(params);
                // The response body comes back as a String that is not inspected; success only
                // means the call finished without throwing.
                return (String) builder.toSyncClient(String.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(String o) {
                if (mView != null) {
                    // The view gets back the texts it sent, not server data; on failure it also
                    // receives the error message.
                    mView.showUpdateSayHiTextResult(true, null, texts);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                if (mView != null) {
                    mView.showUpdateSayHiTextResult(false, error.getMessage(), texts);
                }
            }
        });
    }
}
