/*
 * Adapts the conversation list for a RecyclerView, choosing a provider for each row from the
 * conversation's runtime class. The providers are created without arguments and registered in
 * finishInitialize. The adapter implements IConversationListDataGet, so onGetContext returns the
 * Context passed in. getViewType maps the visitor, lucky-accost and unreplied subclasses to their
 * own codes; every other conversation is drawn as a normal one.
 */
package vchat.faceme.message.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.LuckyAccostConversation;
import vchat.common.im.bean.UnreplyConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.faceme.message.view.viewholder.IConversationListDataGet;
import vchat.faceme.message.view.viewholder.LoungeConversationProvider;
import vchat.faceme.message.view.viewholder.LuckyAccostConversationProvider;
import vchat.faceme.message.view.viewholder.NormalConversationProvider;
import vchat.faceme.message.view.viewholder.RecommendConversationProvider;
import vchat.faceme.message.view.viewholder.UnreplyConversationProvider;
import vchat.faceme.message.view.viewholder.VisitorsConversationProvider;

public class ConversationListAdapter
    extends MultipleItemRvAdapter<DisplayConversation, BaseViewHolder> implements
    IConversationListDataGet {


  /**
   * View-type codes used to pair rows with registered providers.
   */
  public static final int INVITE_BANNER = 1;
  public static final int NORMAL_CONVERSATION = 0;
  /**
   * 推荐类型    暂时不用
   */
  public static final int RECOMMENDATION_CONVERSATION = 2;
  public static final int LOUNGE_CONVERSATION = 3;
  public static final int VISITORS_CONVERSATION = 4;
  public static final int LUCKY_ACCOST_CONVERSATION = 5;

  public static final int UNREPLY_CONVERSATION = 6;

  NormalConversationProvider mNormalConversationProvider;
  RecommendConversationProvider mRecommendConversationProvider;
  LoungeConversationProvider mLoungeConversationProvider;
  VisitorsConversationProvider mVisitorsConversationProvider;
  LuckyAccostConversationProvider mLuckyAccostConversationProvider;
  UnreplyConversationProvider mUnreplyConversationProvider;


  /**
   * The Context is stored in the base class's mContext field before finishInitialize and handed
   * back through onGetContext. data may be null.
   */
  public ConversationListAdapter(Context context, @Nullable List<DisplayConversation> data) {
    super(data);
    mContext = context;
    mNormalConversationProvider = new NormalConversationProvider();
    mRecommendConversationProvider = new RecommendConversationProvider();
    mLoungeConversationProvider = new LoungeConversationProvider();
    mVisitorsConversationProvider = new VisitorsConversationProvider();
    mLuckyAccostConversationProvider = new LuckyAccostConversationProvider();
    mUnreplyConversationProvider = new UnreplyConversationProvider();
    finishInitialize();
  }

  @Override
  public Context onGetContext() {
    return mContext;
  }

  @Override
  public void registerItemProvider() {
    mProviderDelegate.registerProvider(mNormalConversationProvider);
    mProviderDelegate.registerProvider(mRecommendConversationProvider);
    mProviderDelegate.registerProvider(mLoungeConversationProvider);
    mProviderDelegate.registerProvider(mVisitorsConversationProvider);
    mProviderDelegate.registerProvider(mLuckyAccostConversationProvider);
    mProviderDelegate.registerProvider(mUnreplyConversationProvider);
  }

  @Override
  protected int getViewType(DisplayConversation bean) {
    // Subclass checks run in order and the first match wins. A plain DisplayConversation, or any
    // subclass not listed, returns NORMAL_CONVERSATION (0).
    if (bean instanceof VisitorsConversation){
      return VISITORS_CONVERSATION;
    }
    if (bean instanceof LuckyAccostConversation){
      return LUCKY_ACCOST_CONVERSATION;
    }
    if (bean instanceof UnreplyConversation){
      return UNREPLY_CONVERSATION;
    }
    return NORMAL_CONVERSATION;
  }
}
