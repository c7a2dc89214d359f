/*
 * Sends a gift during a running call and fetches VIP info for the live-room gift view. sendGift
 * sets a busy flag and starts sendGiftByVideoCall. That runs sendCallGift inside fetchValueSync,
 * which first charges diamonds through costDiamondByMessage and only then sends the gift message.
 * It then blocks on the shared lock until the message callback reports success, error or cancel.
 * The success callback deducts the gift price from the call operator, notifies the view, refreshes
 * VIP info and clears the busy flag.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.call.CallManager;
import vchat.common.constant.Values;
import vchat.common.entity.GiftBean;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.GiftSendEvent;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.LiveRoomGiftContract;

public class LiveRoomGiftsPresenter extends LiveRoomGiftContract.Presentr {
    /**
     * Set by sendGift and cleared in both the error and the success callback of the send, so
     * further taps are ignored until one attempt finishes.
     */
    private boolean mIsSendingGift;

    @Override
    public void fetchVipInfo() {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {
            @Override
            protected VipManager.VipInfo fetchValueSync() {
                return VipManager.Companion.getInstanceLazy().requestVipInfo();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo result) {
                // The result is dropped if no view is attached when it arrives.
                if (mView != null) {
                    mView.onGotVipInfo(result);
                }
            }
        });
    }

    @Override
    public void sendGift(GiftBean bean, int pos, boolean isPackage) {
        if (mIsSendingGift) {
            return;
        }
        mIsSendingGift = true;
        sendGiftByVideoCall(bean, isPackage);
    }

    private void sendGiftByVideoCall(final GiftBean gift, final boolean isPackage) {
        execUntilEnd(new ExecPresenter.Exec<Boolean>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                CommonToast.show(KlCore.getContext().getString(R.string.send_failed));
                // Resetting the flag here lets the user try again after a failure.
                mIsSendingGift = false;
            }

            @Override
            protected Boolean fetchValueSync() {
                return sendCallGift(gift, isPackage);
            }

            @Override
            protected void onGetValueSuccessful(Boolean res) {
                // The local diamond count is reduced only when the gift was charged and sent while
                // a call operator still exists; otherwise a failure toast is shown instead.
                CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
                // Boolean.TRUE.equals treats a null result as failure. The operator is read again
                // because the call may have ended while the send was blocking.
                if (operator != null && Boolean.TRUE.equals(res)) {
                    operator.deductDiamond(gift.getGiftPrice());
                    if (mView != null) {
                        mView.sendSuccess();
                    }
                } else {
                    CommonToast.show(KlCore.getContext().getString(R.string.send_failed));
                }
                // VIP info is refreshed after every finished attempt, whether the gift went
                // through or not.
                updateVipInfo();
                mIsSendingGift = false;
            }
        });
    }

    private void updateVipInfo() {
        // Runs the refresh in the background and ignores both its result and its errors.
        RxTools2Kt.runOnDefault(new IExec<Object>() {
            @Override
            public Object fetchValueSync() {
                VipManager.Companion.getInstanceLazy().refresh();
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }

            @Override
            public void onGetValueSuccessful(Object result) {

            }
        });
    }

    // Charges the gift on the server, then sends the gift message and blocks until the send callback reports back
    private boolean sendCallGift(final GiftBean gift, final boolean isPackage) {
        // A one-slot array lets the anonymous callback write the outcome back. Null means no
        // callback has reported yet, true means sent, and false means error or cancel.
        final Boolean[] flag = new Boolean[1];
        // Without a cached image file for the gift, the method returns false before any diamonds
        // are charged.
        String filePath = FaceImageView.getCachedFilePath(gift.getGiftUrl());
        if (filePath == null) {
            return false;
        }
        CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
        if (operator == null) return false;

        // Holding the lock serializes concurrent sends and is required for lock.wait. The
        // callbacks synchronize on the same lock to notify, and they can enter only once wait
        // releases it.
        synchronized (lock) {
            Map<String, Object> params = new HashMap<>();
            params.put("from_user_id", UserManager.getInstance().getUserInfo().userId);
            params.put("to_user_id", operator.getCallBean().sendToContact.getUserId());
            params.put("gift_id", gift.getId());
            params.put("message_type", "GIFT");
            // Marks a gift taken from the package, sent as gift_source 1; other gifts send no
            // gift_source at all.
            if (isPackage) {
                params.put("gift_source", 1);
            }
            try {
                final RestClientBuilder restClientBuilder = RestClient.create();
                restClientBuilder.setParams(params);
                restClientBuilder.setUrl("/pay/payCenterApi/costDiamondByMessage");
                String result = restClientBuilder.toSyncClient(String.class).execute();

                // Any code other than 200, and any exception from the request or the JSON parsing,
                // returns false before the message is sent. So a gift message only goes out after
                // a successful charge.
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                if (code != 200) {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
            // Sends the gift message to the current call contact's ry id. The callback below
            // decides when the waiting loop wakes up.
            ProviderFactory.getInstance().getMessageSenderProvider().sendGiftMessage(Values.PRIVATE_CONVERSATION_TYPE, operator.getCallBean().sendToContact.getRyId(), operator.getCallBean().sendToContact, gift.getId(), gift.getGitfName(), filePath, gift.getGiftPrice(), gift.getIsEffect(), gift.getEffectUrl(), new RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage>() {
                @Override
                public void onAttached(DisplayMessage message) {
                    LogUtil.d("kevin_sendgift", "onAttached");
                }

                @Override
                public void onSuccess(DisplayMessage message) {
                    LogUtil.d("kevin_sendgift", "发送成功");
                    // The operator is read again because the call may have ended between sending
                    // and this callback. Without an operator, no events are posted, but the send
                    // still counts as a success.
                    CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
                    if (operator != null) {
                        ImGiftBean bean = (ImGiftBean) message.getContent();
                        bean.sendToContact = operator.getCallBean().sendToContact;
                        LogUtil.d("kevin_gift_test", "origin Id:" + gift.getId() + "bean send Id:" + bean.giftId);
                        // Posts the sent message as a one-message event for the contact's
                        // conversation, then a GiftSendEvent carrying the original gift.
                        GetMessageEvent getMessageEvent = new GetMessageEvent();
                        getMessageEvent.message = message;
                        getMessageEvent.setMessageId(message.getMessageId());
                        getMessageEvent.setTargetId(operator.getCallBean().sendToContact.getRyId());
                        getMessageEvent.setCount(1);
                        EventBus.getDefault().post(getMessageEvent);

                        GiftSendEvent giftSendEvent = new GiftSendEvent();
                        giftSendEvent.setGiftBean(gift);
                        EventBus.getDefault().post(giftSendEvent);

                    }
                    // The flag is set before notifyAll, so the woken loop sees a non-null value
                    // and exits.
                    flag[0] = true;
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onInsertSuccess(DisplayMessage message) {
                    // Attach, insert, follow-up and progress callbacks only log or do nothing.
                    // They leave the flag null, so the sender keeps waiting.
                    LogUtil.d("kevin_sendgift", "onInsertSuccess");
                }

                @Override
                public void onError(DisplayMessage message, Object errorCode) {
                    LogUtil.d("kevin_sendgift", "onError:" + errorCode);
                    flag[0] = false;
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean sendMessageFollowUpBean) {
                }

                @Override
                public void onCanceled(DisplayMessage message) {
                    flag[0] = false;
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

                @Override
                public void onProgress(DisplayMessage message, int progress) {

                }
            });
            try {
                // The loop guards against spurious wakeups. If the callback ran on this same
                // thread before reaching here, the flag is already set and wait is skipped.
                while (flag[0] == null) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return Boolean.TRUE.equals(flag[0]);
    }

    /**
     * The monitor shared by sendCallGift and its message callbacks, both for mutual exclusion and
     * for wait and notify.
     */
    public final Object lock = new Object();
}
