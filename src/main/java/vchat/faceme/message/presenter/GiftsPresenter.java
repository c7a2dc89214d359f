/*
 * Fetches the charge info for one target user from the pay center with a synchronous REST call
 * that sends only to_user_id, and hands a non-null result to the view through onGetChargeInfo. The
 * exec wrapper runs the fetch and then routes the outcome to either the error or the success
 * callback.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.ChargeInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.faceme.message.contract.GiftContract;

public class GiftsPresenter extends GiftContract.Presentr {
    @Override
    public void getChargeInfo(final long toUserId) {
        exec(new ExecPresenter.Exec<ChargeInfo>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                // Errors go only to the base handling; the view gets no callback, so it keeps
                // whatever charge info it had before.
                super.onGetValueError(e);
            }

            @Override
            protected ChargeInfo fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("to_user_id", toUserId);
                final RestClientBuilder restClientBuilder = RestClient.create();
                restClientBuilder.setUrl("/pay/payCenterApi/getChargeInfoAndDiamond");
                restClientBuilder.setParams(params);
                return restClientBuilder.toSyncClient(ChargeInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(ChargeInfo result) {
                // A null result is dropped, and the view is also skipped when it has been detached
                // by the time the result arrives.
                if (result == null) {
                    return;
                }
                if (isViewAttached()) {
                    mView.onGetChargeInfo(result);
                }
            }
        });
    }
}
