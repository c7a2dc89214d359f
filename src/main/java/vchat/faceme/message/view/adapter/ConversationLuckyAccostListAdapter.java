/*
 * Adapts a list of lucky-accost conversations for a RecyclerView with a single row type. Every
 * item, whatever its class, gets view type 0 and is drawn by
 * LuckyAccostNormalConversationProvider. The Context passed in is returned through onGetContext.
 */
package vchat.faceme.message.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.view.viewholder.IConversationListDataGet;
import vchat.faceme.message.view.viewholder.LuckyAccostNormalConversationProvider;

public class ConversationLuckyAccostListAdapter
    extends MultipleItemRvAdapter<DisplayConversation, BaseViewHolder> implements
    IConversationListDataGet {


  public static final int NORMAL_CONVERSATION = 0;



  LuckyAccostNormalConversationProvider mNormalConversationProvider;



  public ConversationLuckyAccostListAdapter(Context context, @Nullable List<DisplayConversation> data) {
    super(data);
    mContext = context;
    mNormalConversationProvider = new LuckyAccostNormalConversationProvider();

    finishInitialize();
  }

  @Override
  public Context onGetContext() {
    return mContext;
  }

  @Override
  public void registerItemProvider() {
    mProviderDelegate.registerProvider(mNormalConversationProvider);
  }

  /**
   * Returns 0 for every item, so the one registered provider draws all rows.
   */
  @Override
  protected int getViewType(DisplayConversation bean) {

    return NORMAL_CONVERSATION;
  }
}
