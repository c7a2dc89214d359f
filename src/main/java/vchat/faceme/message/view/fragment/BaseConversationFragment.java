package vchat.faceme.message.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import vchat.common.analytics.Analytics;
import vchat.common.base.view.BaseCoordinatorListFragment;
import vchat.common.call.ConversationTopCacheManager;
import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.response.UserIntimateDegree;
import vchat.common.event.ConverMessageEvent;
import vchat.common.event.DeleteMsgEvent;
import vchat.common.event.DraftMsgEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ImServiceConnectChangeEvent;
import vchat.common.event.ReadStatusEvent;
import vchat.common.event.RealPersonEvent;
import vchat.common.event.RecallMessageEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.RongyunStickyRefreshListEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.event.UserChangeEvent;
import vchat.common.greendao.im.ImInvisibleTipBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.LuckyAccostConversation;
import vchat.common.im.bean.UnreplyConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.common.manager.LuckyAccostManager;
import vchat.common.manager.UnreplyManager;
import vchat.common.manager.UserManager;
import vchat.common.widget.MasterVerify2Dialog;
import vchat.faceme.message.bean.MCNOnlineStatus;
import vchat.faceme.message.model.MessageModleImpl;
import vchat.faceme.message.presenter.ConversationListPresenterImpl;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.utily.ConversationItemHandler;
import vchat.faceme.message.view.activity.UnreplyActivity;
import vchat.faceme.message.view.adapter.ConversationListAdapter;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

public abstract class BaseConversationFragment extends BaseCoordinatorListFragment<ConversationListPresenterImpl, ConversationListAdapter> implements IRequestCallBack, IConversationListView, IVisitorsConversationView {
    private static final String TAG = "BaseConFragment";

    /**
     * 所有会话数据
     */
    public ArrayList<DisplayConversation> dataList = new ArrayList<>();

    /**
     * 开始加载会话数据之后更改为true，连接状态变化时不再重复调用getDataSource
     */
    private boolean mAlreadyLoadData = false;

    boolean isInMessageBox = false;//是否在消息盒子显示

    /**
     * 会话列表中是否有‘游客’这项
     */
    boolean isHaveVisitorItem = false;

    /**
     * 会话列表中是否有‘试试搭讪’这项
     */
    boolean isHaveLuckyAccostItem = false;

    /**
     * 置顶的会话数量
     */
    int conversationTopSum = 0;

    @Override
    public void loadMore() {
    }

    @Override
    public void initFinish() {
        LogUtil.log("initFinish");
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        setViewAttrs();
        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        enableRefresh(false);
        enableLoadMore(false);
        setOnItemClickListener((adapter, view, position) -> {
            if (dataList.size() > position) {
                DisplayConversation conversation = dataList.get(position);
                itemClick(conversation);

            }
        });
        setOnLongItemClickListener((adapter, view, position) -> {
            if (getActivity() instanceof UnreplyActivity) {
                //未回复列表不需要操作
                return true;
            }

            if (position >= dataList.size()) {
                return false;
            }

            if (dataList.get(position) instanceof LuckyAccostConversation) {
                //长按"试试搭讪"，不需要弹窗
                return true;
            }

            if (dataList.get(position) instanceof UnreplyConversation) {
                //长按"未回复"，不需要弹窗
                return true;
            }

            //长按某一项会话，弹出层需要覆盖整个VIEW
            mCoverView.setVisibility(View.VISIBLE);
            DisplayConversation conversation = dataList.get(position);
            ConversationItemHandler.itemLongClick(getActivity(), conversation, view, new ConversationItemHandler.IConversationItemHandle() {
                @Override
                public void onMarkRead() {
                    mPresenter.markConversationRead(conversation.getConversationType(), conversation.getTargetId());
                }

                @Override
                public void onDismiss() {
                    mCoverView.setVisibility(View.GONE);
                }

                @Override
                public void onDelete() {
                    mPresenter.removeConversation(conversation.getConversationType(), conversation.getTargetId(), 0);
                    removeConversation(conversation.getTargetId());
                }
            });
            return false;
        });
        //加载融云数据，未连接时不加载，数据库打开后再加载
        LogUtil.d("kevin_conversationlist", "init get data");
        checkEmpty();
        getDataSource();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public abstract void setViewAttrs();

    @Override
    public ConversationListAdapter getAdapter() {
        return new ConversationListAdapter(mContext, dataList);
    }

    @Override
    public void refresh() {
        LogUtil.d("kevin_conversationlist", "refresh get data");
        getDataSource();
    }

    public void itemClick(Object object) {
        DisplayConversation displayConversation = (DisplayConversation) object;
        if (displayConversation instanceof VisitorsConversation) {//游客
            Analytics.getInstance().trackEvent("31");
            ARouter.getInstance().build("/common2/login/visitor").navigation(getContext());
        } else if (displayConversation instanceof LuckyAccostConversation) {
            if (UserManager.getInstance().getUserInfo().real_person_status == 0 ||
                    UserManager.getInstance().getUserInfo().real_person_status == 3) {
                //进入视频认证页面
                MasterVerify2Dialog.Companion.show(getActivity().getSupportFragmentManager(), 3);
            } else {
                ARouter.getInstance().build("/accost/lucky").navigation(getContext());
            }
        } else if (displayConversation instanceof UnreplyConversation) {
            ARouter.getInstance().build("/accost/unreply").navigation(getContext());
        } else {
            List<DisplayConversation> attachedList = getReOrderedListForChatPage(displayConversation);
            mPresenter.gotoConversationPage(displayConversation, attachedList);
            recordEnterItem(displayConversation);
        }
    }

    /**
     * 从会话进入聊天页面Item的统计
     */
    abstract void recordEnterItem(DisplayConversation conversation);

    /**
     * "消息盒子"和"未回复"消息的未读消息统计
     */
    abstract void updateBoxUnreadCount(String targetId);
    abstract void updateUnreplyUnreadCount();

    /**
     * 推送一条会话数据，情况如：好友删除私密会话推送（收到好友删除事件之后推送原始会话数据）
     */
    abstract void pushConversation(DisplayConversation conversation);

    /**
     * 处理获取时的会话数据（会话列表和消息盒子处理数据不一样，拦截一下进行各自的处理）
     */
    abstract void dataHandle(ArrayList<DisplayConversation> list, IRequestCallBack callBack);

    /**
     * 处理更新时的会话数据（会话列表和消息盒子处理数据不一样，拦截一下进行各自的处理）
     */
    abstract void oneDataHandle(DisplayConversation conversation, IRequestCallBack callBack);

    /**
     * 统计总未读消息数
     */
    abstract void setUnreadMsgCounts();


    /**
     * 有新消息到达时调用
     */
    abstract void newMessageComing(String targetId);

    /**
     * 在"消息盒子"中会有不一样的相关处理
     */
    abstract void addBoxConversation(DisplayConversation conversation);

    /**
     * 从消息盒子中移除对应的会话
     */
    abstract void removeBoxFriendConversation(String targetId);


    public void checkEmpty() {
        if ((dataList == null || dataList.size() == 0) && noFooter()) {
            noDataShow();
            ConversationProvider.getInstance().setHasConversationRecord(false);
        } else {
            ConversationProvider.getInstance().setHasConversationRecord(true);
            getCustomEmptyView().setVisibility(View.GONE);
        }
    }

    public abstract void noDataShow();

    /**
     * 列表为空时是否显示空页面
     *
     * @return true 为显示
     */
    protected boolean noFooter() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImServiceConnectChangeEvent event) {
        if (event.status == 2) {
            LogUtil.d("kevin_conversationlist", "rongyun status change=>status:connected");
            if (!mAlreadyLoadData) {
                getDataSource();
            }
        } else {
            LogUtil.d("kevin_conversationlist", "rongyun status change=>status:not connected");
        }
    }

    /**
     * 数据库完成打开时，打开之前已经调用了获取数据源的操作，但是因为数据库未打开导致没有调用，我们在这里重新获取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataBaseOpened(RongyunDatabaseOpenedEvent databaseOpenedEvent) {
        LogUtil.d("kevin_conversationlist", "rongyun data open to get data");
        getDataSource();
    }

    /**
     * 从数据库或者同步等数据源获取会话数据
     */
    public void getDataSource() {
        LogUtil.d("kevin_conversationlist", "ready to get data=>rongyun connected status:" + (RongyunUtily.databaseOpened ? "conncected" : "not connected"));
        if (!RongyunUtily.databaseOpened) {
            return;
        }
        mAlreadyLoadData = true;
        mPresenter.getConversations(this);
    }

    /**
     * 查询会话列表里面是某个会话内容的位置
     *
     * @param targetId 查询的会话用户Id
     * @return int 会话在列表中的位置，-1代表未找到
     */
    private int getConversationInListPosition(String targetId) {
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            DisplayConversation dc = dataList.get(i);
            if (dc instanceof VisitorsConversation || dc instanceof LuckyAccostConversation || dc instanceof UnreplyConversation) {
                continue;
            }
            if (dataList.get(i).getTargetId().equals(targetId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 获取未读会话(未读会话指聊天会话页中左右滑动列表)，包含当前会话
     *
     * @param conversation 当前会话
     * @return List<DisplayConversation> 未读会话数据列表
     */
    private List<DisplayConversation> getNormalUnreadConversationList(DisplayConversation conversation) {
        List<DisplayConversation> list = new ArrayList<>();
        for (DisplayConversation item : dataList) {
            if (item instanceof VisitorsConversation) {
                continue;
            }
            if (item.getUnreadMessageCount() > 0 || item == conversation) {
                list.add(item);
            }
        }
        return list;
    }

    private List<DisplayConversation> getReOrderedListForChatPage(DisplayConversation conversation) {
        List<DisplayConversation> chatList = getNormalUnreadConversationList(conversation);
        int currentPageIndex = chatList.indexOf(conversation);
        if (currentPageIndex >= 0) {
            //当前项在未读会话项中时，重排序未读列表
            List<DisplayConversation> newList = new ArrayList<>();
            newList.addAll(chatList.subList(currentPageIndex, chatList.size()));
            if (currentPageIndex > 0) {
                newList.addAll(chatList.subList(0, currentPageIndex));
            }
            return newList;
        }
        //当前项不在未读列表中，则不做处理，原样返回
        return chatList;
    }

    /**
     * 收到好友消息推送，刷新列表
     */
    public void refreshConversationByTargetId(DisplayConversation.DisplayConversationType type, String targetId, boolean isNeedNotifyPosition) {
        mPresenter.getConversation(type, targetId, new IRequestCallBack() {
            @Override
            public void onFailed(Object o) {
                setUnreadMsgCounts();
            }

            @Override
            public void onSuccess(Object o) {
                BaseConversationFragment.this.oneDataHandle((DisplayConversation) o, new IRequestCallBack<DisplayConversation>() {
                    @Override
                    public void onFailed(DisplayConversation conversation) {
                        //试试搭讪
                        if (conversation instanceof LuckyAccostConversation) {
                            filterToLuckyAccostList((DisplayConversation) o);
                        } else {
                            DisplayMessage message = conversation.getMessage();
                            if (message != null) {
                                if (message.getContent() instanceof ImInvisibleTipBean) {
                                    //隐私会话有好友删除，推送原始该会话
                                    pushConversation(conversation);
                                    toFetchBatchOnlineStatus();//有新会话项目，需要重新获取显示状态
                                } else {
                                    replaceConversation(conversation, isNeedNotifyPosition, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(DisplayConversation conversation) {
                        if (conversation instanceof LuckyAccostConversation) {
                            //试试搭讪，默认要过滤
                            filterToLuckyAccostList((DisplayConversation) o);
                        } else {
                            DisplayMessage message = conversation.getMessage();
                            if (message != null) {
                                if (message.getContent() instanceof ImInvisibleTipBean) {
                                    //隐私会话有好友删除，推送原始该会话
                                    pushConversation(conversation);
                                    toFetchBatchOnlineStatus();//有新会话项目，需要重新获取显示状态
                                } else {
                                    replaceConversation(conversation, isNeedNotifyPosition, false);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 刷新会话列表中的Item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readStatusEvent(ReadStatusEvent event) {
        String targetId = event.targetId;
        int tempPosition = getConversationInListPosition(targetId);
        //会话在列表中未找到，则更新消息盒子和未回复的未读消息数量
        if (tempPosition == -1 || dataList == null || dataList.size() <= tempPosition) {
            if (!isInMessageBox) {
                updateBoxUnreadCount(event.targetId);
            }
            updateUnreplyUnreadCount();
            return;
        }

        if (dataList.get(tempPosition).getUnreadMessageCount() == 0) {
            //未读消息数量为零，不用操作
            return;
        }

        DisplayConversation.DisplayConversationType type = event.conversationType;
        if (mAdapter == null || dataList == null) {
            //adapter为空或者数据为null，未处在会话列表页
            return;
        }
        int position = getConversationInListPosition(targetId);
        if (position != -1) {
            //会话列表中找到该会话，就刷新指定item
            mPresenter.getConversation(type, targetId, new IRequestCallBack() {
                @Override
                public void onSuccess(Object o) {
                    int localPosition = getConversationInListPosition(targetId);
                    if (localPosition != -1) {
                        LinearLayoutManager layoutManager;
                        int firstVisible = 0;
                        int lastVisible = 0;
                        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            firstVisible = layoutManager.findFirstVisibleItemPosition();
                            lastVisible = layoutManager.findLastVisibleItemPosition();
                        }
                        DisplayConversation convData = (DisplayConversation) o;
                        DisplayConversation oldConvData = dataList.get(localPosition);
                        ((DisplayConversation) o).setIntimateDegree(oldConvData.getIntimateDegree());
                        ((DisplayConversation) o).setUserOnlineStatus(oldConvData.getUserOnlineStatus());
                        int changeItemIndex = localPosition + mAdapter.getHeaderLayoutCount();
                        //在可见区域右滑时才播放动画
                        if (event.doAnimation && (changeItemIndex >= firstVisible && changeItemIndex <= lastVisible)) {
                            convData.setDoReadStatusAnimation(true);
                        } else {
                            convData.setDoReadStatusAnimation(false);
                        }
                        dataList.set(localPosition, (DisplayConversation) o);
                        mAdapter.notifyItemChanged(localPosition + mAdapter.getHeaderLayoutCount());
                        //更新未读消息数
                        setUnreadMsgCounts();
                    }
                }

                @Override
                public void onFailed(Object o) {
                }
            });
        } else {
            //会话列表中没有找到该会话，就重新获取会话总未读消息数
            setUnreadMsgCounts();
        }
    }

    @Override
    public void getVisitorCountSuccess(Pair<Long, Long> pair) {
        LogUtil.i("wenbo", "unread==" + pair.getSecond() + "---" + pair.getFirst());
        boolean isShow = SPUtils.getInstance().getBoolean("isShowVisitorItem", true);
        Long total = pair.getSecond() + pair.getFirst();
        if (isShow && total > 0) {
            addVisitorData(pair.getSecond(), pair.getSecond() + pair.getFirst());
        }
    }

    /**
     * 在第一条添加游客数据
     */
    private void addVisitorData(Long unReadCount, Long totalCount) {
        VisitorsConversation conversation = new VisitorsConversation();
        conversation.setUnReadMsgCount(unReadCount);
        conversation.setTotalMsgCount(totalCount);
        if (isHaveVisitorItem && dataList.size() > 0) {
            dataList.set(0, conversation);
        } else {
            dataList.add(0, conversation);
        }
        mAdapter.setNewData(dataList);
        mAdapter.notifyDataSetChanged();
        isHaveVisitorItem = true;
        checkEmpty();
    }

    /**
     * 会话列表中是否只有一条系统用户的会话
     */
    private boolean isOnlyHasXiaomishu() {
        boolean result = false;
        if (dataList != null && dataList.size() == 1) {
            UserBase user = dataList.get(0).getConversationUser();
            if (user != null && User.getSystemUserByUid(user.getUserId()) != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 过滤删除‘试试搭讪’其中一条会话
     */
    @SuppressLint("NotifyDataSetChanged")
    public void filterToLuckyAccostList(DisplayConversation conversation) {
        if (mAdapter == null || dataList == null) {
            return;
        }
        boolean isInList = false;
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof VisitorsConversation) {
                continue;
            }
            String targetId = dataList.get(i).getTargetId();
            if (!TextUtils.isEmpty(targetId) && targetId.equals(conversation.getTargetId())) {
                isInList = true;
                position = i;
                break;
            }
        }
        if (isInList) {
            dataList.remove(position);
            mAdapter.notifyDataSetChanged();
        } else {
            if (isHaveLuckyAccostItem) {
                mAdapter.notifyItemRangeChanged(0, 1);
            }
        }
    }

    /**
     * 收到好友消息推送，刷新列表，只刷新一条数据
     */
    public void replaceConversation(DisplayConversation conversation, boolean isNeedNotifyPosition, boolean shouldCachedTopList) {
        int end;
        if (conversation.isTop()) {
            end = 0;
        } else {
            end = conversationTopSum;
        }
        if (!shouldCachedTopList && conversation.isTop()) {
            //置顶会话也要重新缓存置顶列表
            shouldCachedTopList = true;
        }
        if (mAdapter == null || dataList == null) {
            //adapter为空或者数据为null，未处在会话列表页
            checkEmpty();
            setUnreadMsgCounts();
            return;
        }
        //会话列表中查询该会话
        int tempPosition = -1, lastDelPosition = -1;
        boolean isInList = false;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof VisitorsConversation) {
                continue;
            }
            if (dataList.get(i) instanceof UnreplyConversation) {
                lastDelPosition = i;
                continue;
            }
            if (!TextUtils.isEmpty(dataList.get(i).getTargetId()) && dataList.get(i).getTargetId().equals(conversation.getTargetId())) {
                isInList = true;
                tempPosition = i;
                break;
            }
        }
        //判断是否在消息盒子中显示
        boolean isMessageBoxData = mPresenter.isMessageBoxConversation(conversation);
        if (isInList) {
            //更新列表原来会话
            if (isMessageBoxData && !isInMessageBox) {
                //如果是消息盒子会话，但是不在盒子显示，需要移除，并且添加到盒子中
                dataList.remove(tempPosition);
                mAdapter.notifyDataSetChanged();
                addBoxConversation(conversation);
            } else {
                //新会话里面的内容是不完整的，原来的一些状态和标记要保留
                if (dataList.size() > tempPosition) {
                    conversation.setAngleTag(dataList.get(tempPosition).getAngleTag());
                    conversation.setAvatarFrame(dataList.get(tempPosition).getAvatarFrame());
                    conversation.setIntimateDegree(dataList.get(tempPosition).getIntimateDegree());
                    conversation.setUserOnlineStatus(dataList.get(tempPosition).getUserOnlineStatus());
                    conversation.setNearbyTag(dataList.get(tempPosition).getNearbyTag());
                }
                if (isNeedNotifyPosition) {
                    //需要调整会话排列的位置
                    dataList.remove(tempPosition);
                    if (isHaveVisitorItem && dataList.size() > 0) {
                        dataList.add(end + 1, conversation);
                    } else if (isHaveLuckyAccostItem && dataList.size() > 0) {
                        dataList.add(end + 1, conversation);
                    } else {
                        dataList.add(end, conversation);
                    }
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    if (tempPosition > end) {
                        mAdapter.notifyItemRangeChanged(0, tempPosition + 1 + headerCount);
                    } else {
                        mAdapter.notifyItemRangeChanged(0, end + 1 + headerCount);
                    }
                } else {
                    //不调整位置，只更新内容
                    dataList.set(tempPosition, conversation);
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    mAdapter.notifyItemChanged(tempPosition + headerCount);
                }
            }
        } else {
            //更新列表原来没有的会话
            if (lastDelPosition != -1 && UnreplyManager.Companion.getInstanceLazy().getConversations().size() == 0) {
                dataList.remove(lastDelPosition);
                mAdapter.notifyDataSetChanged();
            }
            if (isMessageBoxData && isInMessageBox) {
                //在消息盒子页面，是消息盒子分组，直接处理
                dataList.add(0, conversation);
                mAdapter.setNewData(dataList);
                mAdapter.notifyDataSetChanged();
            } else if (!isInMessageBox) {
                //不在消息盒子页面
                if (isMessageBoxData) {
                    //是消息盒子分组，需要单独处理
                    addBoxConversation(conversation);
                } else {
                    //添加到列表中
                    if (isHaveVisitorItem) {
                        dataList.add(end + 1, conversation);
                    } else if (isHaveLuckyAccostItem) {
                        dataList.add(end + 1, conversation);
                    } else {
                        dataList.add(end, conversation);
                    }
                    mAdapter.setNewData(dataList);
                    mAdapter.notifyDataSetChanged();
                    removeBoxFriendConversation(conversation.getTargetId());
                }
            }

            toFetchBatchOnlineStatus();//有新会话项目，需要重新获取显示状态
        }
        if (shouldCachedTopList) {
            List<String> topList = new ArrayList<>();
            for (DisplayConversation conv : dataList) {
                if (conv.isTop()) {
                    topList.add(conv.getTargetId());
                } else {
                    break;
                }
            }
            if (topList.size() > 0) {
                ConversationTopCacheManager.getInstance()
                        .saveTopList(KlCore.getAppContext(), topList);
            }
        }
        checkEmpty();
        setUnreadMsgCounts();
    }

    /**
     * 用户资料有更新时，刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherUserInfoChanged(final UserChangeEvent userChangeEvent) {
        //没有数据
        if (dataList == null) {
            return;
        }
        //延迟刷新，等待用户数据更新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetNameAndAvatar(userChangeEvent.getUserIds());
            }
        }, 500);

    }

    protected void resetNameAndAvatar(Set<Long> userIds) {
        for (DisplayConversation item : dataList) {
            if (item instanceof VisitorsConversation) {
                continue;
            }
            if (item.getConversationType() != DisplayConversation.DisplayConversationType.PRIVATE) {
                continue;
            }

            String targetId = item.getTargetId();
            UserBase user = item.getConversationUser();
            if (user != null && userIds.contains(user.getUserId())) {
                refreshConversationByTargetId(DisplayConversation.DisplayConversationType.PRIVATE, targetId, false);
            }
        }
    }

    /**
     * 收到消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsgListEvent(GetMessageEvent event) {
        if (mAdapter == null) {
            //adapter为空，未处在会话列表页
            LogUtil.d("kevin_conversationlist", "GetMessageEvent get data");
            refreshWholeList();
        } else {
            if (dataList != null && dataList.size() > 0) {
                if (event.isRemove) {
                    removeConversation(event.getTargetId());
                } else {
                    refreshOneConversation(event.message);
                }
            } else {
                LogUtil.d("kevin_conversationlist", "GetMessageEvent get data");
                refreshWholeList();
            }
        }
        newMessageComing(event.getTargetId());
    }

    /**
     * 刷新整个会话列表数据
     */
    public void refreshWholeList() {
        getDataSource();
    }

    /**
     * 从会话列表中删除某一项
     *
     * @param targetId 会话用户Id
     */
    private void removeConversation(String targetId) {
        if (mAdapter == null || dataList == null) {
            //adapter为空或者数据为null，未处在会话列表页
            return;
        }

        int delPosition = getConversationInListPosition(targetId);
        if (delPosition != -1) {
            dataList.remove(delPosition);
            mAdapter.notifyDataSetChanged();
            //删除一个会话时，要重新统计会话列表里面总的未读消息数量
            setUnreadMsgCounts();
            checkEmpty();
        }
    }

    /**
     * @param message 收到或发送的消息，为空时不处理
     */
    public void refreshOneConversation(DisplayMessage message) {
        if (message != null) {//收到聊天消息，通知会话列表重新排序
            refreshConversationByTargetId(message.getConversationType(), message.getTargetId(), true);
        }
    }

    /**
     * 发送消息后，刷新对应的会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(SendMessageEvent conversationInfo) {
        refreshOneConversation(conversationInfo.message);
    }

    /**
     * 收到好友撤销一条消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConverRecallMessage(ConverMessageEvent recallMessageEvent) {
        handlerRecallMessage(recallMessageEvent.message);
    }

    /**
     * 收到撤销一条消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRecallMessage(RecallMessageEvent recallMessageEvent) {
        if (recallMessageEvent.message == null) {
            return;
        }
        handlerRecallMessage(recallMessageEvent.message);
    }

    public void handlerRecallMessage(DisplayMessage message) {
        mPresenter.getConversation(message.getConversationType(), message.getTargetId(), new IRequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                replaceConversation((DisplayConversation) o, true, false);
            }

            @Override
            public void onFailed(Object o) {
            }
        });
    }

    /**
     * 删除会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMsgEvent(DeleteMsgEvent event) {
        int tempPosition = getConversationInListPosition(event.getTargetId());
        if (tempPosition == -1) {
            return;
        }
        if (tempPosition < dataList.size()) {
            DisplayConversation c = dataList.get(tempPosition);
            if (c instanceof VisitorsConversation) {
                return;
            }
            refreshConversationByTargetId(c.getConversationType(), event.getTargetId(), false);
        }
    }

    /**
     * 刷新草稿消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDraftMsgEvent(DraftMsgEvent event) {
        if (mAdapter == null || dataList == null) {
            //adapter为空或者数据为null，未处在会话列表页
            return;
        }
        //会话列表中查询该会话
        int tempPosition;
        boolean isInList = false;
        tempPosition = getConversationInListPosition(event.targetId);
        if (tempPosition != -1) {
            isInList = true;
        }
        if (isInList) {
            //更新列表原来会话
            mAdapter.notifyItemChanged(tempPosition);
        }

    }

    /**
     * 真人认证状态变化时，刷新“试试搭讪”这项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLuckyAccostEvent(RealPersonEvent event) {
        if (isHaveLuckyAccostItem) {
            mAdapter.notifyItemRangeChanged(0, 1);
        }
    }

    /**
     * 刷新会话列表中的置顶数量缓存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyRefreshList(RongyunStickyRefreshListEvent event) {
        LogUtil.d("kevin_conversationlist", "rongyun list refresh");
        if (event == null || event.getConversation() == null) {
            return;
        }
        if (event.getConversation().isTop()) {
            //整体会话 置顶
            conversationTopSum += 1;
        } else {
            //取消置顶
            conversationTopSum -= 1;
        }
        //要缓存置顶列表
        replaceConversation(event.getConversation(), true, true);
    }

    public void sortConversationList(ArrayList<DisplayConversation> list) {
        List<String> topList = ConversationTopCacheManager.getInstance()
                .getTopList(KlCore.getAppContext());
        if (list == null || topList == null) {
            return;
        }
        for (int i = 0; i < topList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (topList.get(i).equals(list.get(j).getTargetId())) {
                    list.add(i, list.remove(j));
                    break;
                }
            }
        }
    }

    public void setIsInMessageBox(boolean isInMessageBox) {
        this.isInMessageBox = isInMessageBox;
    }

    @Override
    public void onSuccess(Object o) {
        completeLoad();
        dataHandle((ArrayList) o, new IRequestCallBack<ArrayList<DisplayConversation>>() {
            @Override
            public void onSuccess(ArrayList<DisplayConversation> list) {
                dataList = list;

                //试试搭讪
                if (isHaveLuckyAccostItem) {
                    LuckyAccostConversation luckyConversation = LuckyAccostManager.Companion.getInstanceLazy().getAccostConversation();
                    dataList.add(0, luckyConversation);
                }

                sortConversationList(dataList);
                LogUtil.d("kevin_conversationlist", "conversation list get success => total counts:" + dataList.size());
                setData(dataList);
                //dataHandle获取时没有意向度数据，所以这里再获取一次
                getBatchIntimateDegree();
                getBatchOnlineStatus();
                toFetchBatchOnlineStatus();
                setUnreadMsgCounts();
                checkEmpty();
            }

            @Override
            public void onFailed(ArrayList<DisplayConversation> list) {
                dataList = list;

                //试试搭讪
                if (isHaveLuckyAccostItem) {
                    LuckyAccostConversation luckyConversation = LuckyAccostManager.Companion.getInstanceLazy().getAccostConversation();
                    dataList.add(0, luckyConversation);
                }

                sortConversationList(dataList);
                LogUtil.d("kevin_conversationlist", "conversation list get success => total counts:" + dataList.size());
                setData(dataList);
                toFetchBatchOnlineStatus();
                setUnreadMsgCounts();
                checkEmpty();
            }
        });
    }

    /**
     * 获取意向度
     */
    public void getBatchIntimateDegree() {
        // filter 过滤掉 not private会话
        if (dataList != null && dataList.size() > 0) {
            List<Long> userIds = new ArrayList<>();
            for (DisplayConversation convItem : dataList) {
                if (convItem.getConversationType() == DisplayConversation.DisplayConversationType.PRIVATE) {
                    UserBase user = convItem.getConversationUser();
                    if (user == null) continue;
                    userIds.add(user.getUserId());
                }
            }
            if (userIds.size() > 0) {
                mPresenter.getBatchIntimateDegree(userIds, this);
            }
        }
    }

    /**
     * 获取在线状态
     */
    public void getBatchOnlineStatus() {
        if (dataList != null && dataList.size() > 0) {
            List<Long> userIds = new ArrayList<>();
            for (DisplayConversation item : dataList) {
                if (item.getConversationType() == DisplayConversation.DisplayConversationType.PRIVATE) {
                    UserBase user = item.getConversationUser();
                    if (user == null) continue;
                    userIds.add(user.getUserId());
                }
            }
            if (userIds.size() > 0) {
                mPresenter.fetchBatchOnlineStatus(userIds, this);
            }
        }
    }

    @Override
    public void onFailed(Object o) {
        LogUtil.d("kevin_conversationlist", "conversation list get failed");
        completeLoad();
        checkEmpty();
    }

    @Override
    protected ConversationListPresenterImpl createPresenter() {
        MessageModleImpl model = new MessageModleImpl(getContext());
        return new ConversationListPresenterImpl(getActivity(), model);
    }

    @Override
    public void showIntimateDegreeList(@Nullable List<UserIntimateDegree> data) {
        if (data == null || data.isEmpty()) return;
        if (dataList == null) return;
        for (DisplayConversation convItem : dataList) {
            if (convItem.getConversationType() != DisplayConversation.DisplayConversationType.PRIVATE) continue;
            for (UserIntimateDegree degree : data) {
                if (convItem.getConversationUser() != null && convItem.getConversationUser().getUserId() == degree.getUserId()) {
                    convItem.setIntimateDegree(degree);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillOnlineStatus(@Nullable List<MCNOnlineStatus.OnlineStatus> data) {
        if (data == null || data.isEmpty()) return;
        if (dataList == null) return;
        for (DisplayConversation convItem : dataList) {
            if (convItem.getConversationType() != DisplayConversation.DisplayConversationType.PRIVATE) continue;
            for (MCNOnlineStatus.OnlineStatus status : data) {
                if (convItem.getConversationUser() != null && (convItem.getConversationUser().getUserId() == status.getUserId())) {
                    convItem.setUserOnlineStatus(status.getOnlineStatus());
                    convItem.setNearbyTag(status.getNearbyTag());
                    convItem.setAngleTag(status.getAngleTag());
                    convItem.setAvatarFrame(status.getAvatarFrame());
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void toFetchBatchOnlineStatus() {
        List<Long> ids = new ArrayList<>();
        int sum = 0;//重新统计置顶数量
        for (DisplayConversation item : dataList) {
            if (item.getConversationType() == DisplayConversation.DisplayConversationType.PRIVATE) {
                UserBase user = item.getConversationUser();
                if (user == null) continue;
                ids.add(user.getUserId());
                if (item.isTop()) {
                    sum++;
                }
            }
        }
        if (ids.size() > 0) {
            createPresenter().fetchBatchOnlineStatus(ids, this);
        }
        conversationTopSum = sum;
    }
}
