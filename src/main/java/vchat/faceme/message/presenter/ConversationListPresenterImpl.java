package vchat.faceme.message.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.event.ReadStatusEvent;
import vchat.common.helper.PermissionHelper;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.manager.UnreplyManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.bean.MCNOnlineStatus;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.model.UserIntimateDegreeListResponse;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

public class ConversationListPresenterImpl extends MessagePresenterImpl implements IConversationListPresenter {

    private static final String TAG = "ConListPImpl";
    HashSet<String> mNewMsgRyIds = new HashSet<>();
    boolean readStatusClearning = false;

    public ConversationListPresenterImpl(Context context, IMessageModle messageModle) {
        super(context, messageModle);
    }


    /**
     * Blocks the calling thread until the unread-status clear reports back, so it must run off the
     * main thread; readStatusClear calls it from fetchValueSync. Only on success are
     * UnreplyManager's unread state and a ReadStatusEvent updated.
     */
    private void markRead(DisplayConversation.DisplayConversationType type, String rongYunId) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        RongyunUtily.getInstance().clearUnreadStatus(type, rongYunId, new RongyunUtily.RongResultCallBack<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Released on failure too, so a failed clear does not stall the loop in
                // readStatusClear.
                countDownLatch.countDown();
            }

            @Override
            public void onSuccess(Boolean result) {
                // Released before the follow-up work, so the waiting thread may resume before the
                // event below is posted.
                countDownLatch.countDown();

                UnreplyManager.Companion.getInstance().clearUnread(rongYunId);

                ReadStatusEvent statusEvent = new ReadStatusEvent();
                statusEvent.targetId = rongYunId;
                statusEvent.conversationType = type;
                statusEvent.read = true;
                EventBus.getDefault().post(statusEvent);
            }
        });
        try {
            // An interrupt ends the wait early while the clear may still be pending.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void fetchBatchOnlineStatus(final List<Long> userIdList, final IConversationListView view) {
        // A null or empty list sends no request.
        if (userIdList == null || userIdList.isEmpty()) {
            return;
        }
        exec(new ExecPresenter.Exec<MCNOnlineStatus>(0) {
            @Override protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override protected void onGetValueSuccessful(MCNOnlineStatus data) {
                if (view != null && data != null && data.getList() != null) {
                    view.fillOnlineStatus(data.getList());
                }
            }

            @Override protected MCNOnlineStatus fetchValueSync() throws Exception {
                StringBuilder sb = new StringBuilder();
                // Only the first 100 ids are sent, comma-joined: [3, 7, 9] becomes "3,7,9".
                int max = Math.min(userIdList.size(), 100);
                for (int i = 0; i < max; i++) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }

                    sb.append(userIdList.get(i));
                }

                RestClientBuilder request = RestClient.builder();
                request.setUrl("/user/userApi/getMcnOnlineStatus");
                request.addParam("mcn_ids", sb.toString());
                return request.toSyncClient(MCNOnlineStatus.class).execute();
            }
        });
    }

    @Override
    public void getBatchIntimateDegree(final List<Long> userIdList, final IConversationListView view) {
        if (userIdList == null || userIdList.isEmpty()) {
            return;
        }
        exec(new ExecPresenter.Exec<UserIntimateDegreeListResponse>(0) {
            @Override protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override protected void onGetValueSuccessful(UserIntimateDegreeListResponse data) {
                if (view != null) {
                    view.showIntimateDegreeList(data.getList());
                }
            }

            @Override protected UserIntimateDegreeListResponse fetchValueSync() throws Exception {
                Map<String,Object> params = new HashMap<>();
                // Unlike fetchBatchOnlineStatus, the whole list is sent with no 100-id cap.
                params.put("to_user_ids", userIdList);

                RestClientBuilder request = RestClient.builder();
                request.setUrl("/user/userApi/GetBatchIntimateDegree");
                request.setParams(params);
                return request.toSyncClient(UserIntimateDegreeListResponse.class).execute();
            }
        });
    }

    @Override
    public void getConversation(DisplayConversation.DisplayConversationType conversationType, String targetId, final IRequestCallBack requestCallBack) {
        messageModle.getConversation(conversationType, targetId, new IRequestCallBack() {
            @Override
            public void onFailed(Object o) {
                requestCallBack.onFailed(o);
            }

            @Override
            public void onSuccess(Object o) {
                requestCallBack.onSuccess(o);
            }
        });
    }

    @Override
    public void getConversations(final IRequestCallBack requestCallBack) {
        messageModle.getConversationList(new IRequestCallBack() {
            @Override
            public void onFailed(Object o) {
                requestCallBack.onFailed(o);
            }

            @Override
            public void onSuccess(Object o) {
                requestCallBack.onSuccess(o);
            }
        });
    }

    @Override
    public void getStorageAndNotificationPermission() {
        // Requires the context to be an Activity. Only the storage group is requested, and both
        // outcomes are ignored.
        Activity activity = (Activity) getContext();
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        permissionHelper.setSuccessListener(permission -> {
        });
        permissionHelper.setFailListener((permanentlyDenied, denied, requestCode) -> {

        });
        permissionHelper.requestPermissions(Manifest.permission_group.STORAGE);
    }


    /**
     * @param visitorsConversationView 获取访问用户数
     */
    @Override
    public void getVisitorCount(final IVisitorsConversationView visitorsConversationView) {

        exec(new ExecPresenter.Exec<Pair<Long, Long>>(false) {
            @Override
            public Pair<Long, Long> fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getRelationProvider().getVisitorStats(getStorageContext());
            }

            @Override
            public void onGetValueSuccessful(Pair<Long, Long> data) {
                if (visitorsConversationView != null) {
                    visitorsConversationView.getVisitorCountSuccess(data);
                }
            }
        });
    }

    /**
     * @param conversation
     * @param conversations 跳转到聊天页，并传递用户数列表
     */
    @Override
    public void gotoConversationPage(DisplayConversation conversation, List<DisplayConversation> conversations) {
        // Logs the click with the peer's user id before navigating.
        HashMap properties = new HashMap<>();
        properties.put("uid", conversation.getConversationUser().getUserId());
        Analytics.getInstance().trackClick("312", properties);
        ArrayList<String> stringArrayList = new ArrayList<String>();
        // Every targetId in the given list is passed to the detail page in list order, along with
        // the opened conversation.
        for (DisplayConversation displayConversation : conversations) {
            stringArrayList.add(displayConversation.getTargetId());
        }
        Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
        postcard.withInt("type", conversation.getConversationType().getValue())
                .withString("targetId", conversation.getTargetId())
                .withStringArrayList("target_id_list", stringArrayList)
                .navigation();
    }

    /**
     * Ids are recorded only while a clear runs, so fetchValueSync can skip conversations that got
     * new messages mid-clear.
     */
    @Override
    public void markNewMsgRyId(String ryId) {
        if (readStatusClearning) {
            mNewMsgRyIds.add(ryId);
        }
    }

    @Override
    public void readStatusClear(List<DisplayConversation> conversations) {
        // Only one clear runs at a time; calls made meanwhile are dropped.
        if (readStatusClearning) {
            return;
        }
        readStatusClearning = true;
        RxTools2Kt.runOnThread(new IExec<ArrayList<Long>>() {

            @Override
            public void onGetValueError(@NonNull LocaleException e) {
                // The flag and the id set are reset on both outcomes, so the next clear starts
                // fresh.
                readStatusClearning = false;
                mNewMsgRyIds.clear();
            }

            @Override
            public void onGetValueSuccessful(ArrayList<Long> userIds) {
                readStatusClearning = false;
                mNewMsgRyIds.clear();

                if (userIds != null && userIds.size() > 0) {
                    HashMap<String, String> props = new HashMap<>();

                    StringBuilder str = new StringBuilder();
                    for (Long id : userIds) {
                        // Each id is followed by a comma: ids 5 and 8 give "5,8,".
                        str.append(id.longValue()).append(",");
                    }
                    props.put("target_id", str.toString());
                    Analytics.getInstance().trackClick("speedclear_click", props);
                }
            }

            @Override
            public ArrayList<Long> fetchValueSync() throws Exception {
                // Drops ids recorded before this run started, so only arrivals during this run are
                // skipped.
                mNewMsgRyIds.clear();

                ArrayList<Long> sendIds = new ArrayList<>();
                ArrayList<DisplayConversation> sends = new ArrayList<>();
                // Collects unread conversations from the given list and from UnreplyManager; a
                // conversation found in both is marked twice.
                for (DisplayConversation conversation : conversations) {
                    if (conversation.getUnreadMessageCount() > 0) {
                        sends.add(conversation);
                    }
                }
                List<DisplayConversation> conversationList =
                        UnreplyManager.Companion.getInstance().getConversations();
                for (DisplayConversation conversation : conversationList) {
                    if (conversation.getUnreadMessageCount() > 0) {
                        sends.add(conversation);
                    }
                }

                if (sends.size() > 0) {
                    for (DisplayConversation conversation : sends) {
                        // skip conversations that received new messages while clearing
                        if (mNewMsgRyIds.size()!=0&&mNewMsgRyIds.contains(conversation.getTargetId())) {
                            continue;
                        }
                        LogUtil.i("kevin_read_status", "ryId:" + conversation.getTargetId());
                        // The user id is recorded before markRead, so it is reported even if that
                        // clear fails.
                        sendIds.add(conversation.getConversationUser().getUserId());
                        markRead(conversation.getConversationType(), conversation.getTargetId());
                        // Pauses 100 ms between conversations, so 20 unread conversations take at
                        // least 2 seconds.
                        Thread.sleep(100);
                    }
                }

                return sendIds;
            }
        }, ConversationListPresenterImpl.class);
    }

  @Override
  public boolean isMessageBoxConversation(DisplayConversation conversation) {
    // Always false in this presenter.
    return false;
  }
}
