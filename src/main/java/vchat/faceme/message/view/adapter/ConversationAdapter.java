/*
 * Adapts chat messages for a RecyclerView. Each DisplayMessage gets a view-type code from the
 * class of its content, and the provider registered for that code renders it. Every provider is
 * built with this adapter as its IDataGet. Through it, providers read the conversation context
 * (contact, target id, conversation type) and report actions, which are forwarded to the
 * IMessageHandler when one is set. The provider fields must be assigned before finishInitialize,
 * because registerItemProvider registers those same fields.
 */
package vchat.faceme.message.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.MessageContent;

import java.util.List;

import vchat.common.greendao.im.ImAutoVoiceBean;
import vchat.common.greendao.im.ImBonusDiamondTipBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImCommonStructBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImMatchLikeBean;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImRedEnvelopesRewardBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImUserNtfBean;
import vchat.common.greendao.im.ImVerificationNtfMessage;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVipBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.provider.BonusDiamondTipsProvider;
import vchat.faceme.message.provider.CacelItemProvider;
import vchat.faceme.message.provider.CallItemProvider;
import vchat.faceme.message.provider.CommonStructRemindItemProvider;
import vchat.faceme.message.provider.GifItemProvider;
import vchat.faceme.message.provider.GiftItemProvider;
import vchat.faceme.message.provider.ImageItemProvider;
import vchat.faceme.message.provider.RedEnvelopesRewardItemProvider;
import vchat.faceme.message.provider.TextItemProvider;
import vchat.faceme.message.provider.TipItemProvider;
import vchat.faceme.message.provider.UnknownItemProvider;
import vchat.faceme.message.provider.UserLikeItemProvider;
import vchat.faceme.message.provider.UserNtfItemProvider;
import vchat.faceme.message.provider.VerificationTextItemProvider;
import vchat.faceme.message.provider.VideoItemProvider;
import vchat.faceme.message.provider.VipItemProvider;
import vchat.faceme.message.provider.VoiceItemProvider;
import vchat.faceme.message.provider.VoiceRemindProvider;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;

public class ConversationAdapter
    extends MultipleItemRvAdapter<DisplayMessage, BaseViewHolder>
    implements BaseMessageItemProvider.IDataGet {

  /**
   * View-type codes returned by getViewType; each value is distinct.
   */
  public static final int GIF = 128;
  public static final int TIP = 127;
  public static final int GROUP = 31;
  public static final int USER_LIKE = 133;
  public static final int USER_NTF = 134;
  public static final int BONUS_DIAMOND_TIP = 135;
  public static final int RED_ENVELOPES_REWARD = 136;
  public static final int COMMON_STRUCT_REMIND = 137;
  public static final int TEXT = 63;
  public static final int IMAGE = 2;
  public static final int VIDEO = 4;
  public static final int VOICE = 1;
  public static final int VOIC_REMIND = 5;
  public static final int CALL = 0;
  public static final int VERIFICATION = 132;
  public static final int STICKER_PNG = 129;
  public static final int GROUP_INVITATION = 130;
  public static final int GIFT = 131;
  public static final int CANCEL = 15;
  public static final int VIP = 138;
  public static final int UNKNOWN = 8;

  /**
   * Held only for callers through setTagId and getTagId; nothing in this class reads it.
   */
  private int tagId;


  /**
   * Set true by itemHandledClick when a provider reports that it handled a click. It stays true
   * until setItemHandleEvent(false) is called.
   */
  boolean isItemHandleEvent = false;
  /**
   * Empty until setConversationTargetId is called; providers read it through
   * getConversationTargetId.
   */
  String mConversationTargetId = "";


  int mType;
  /**
   * Assigned only when the object passed in is a UserBase. Otherwise it keeps its previous value,
   * which is null after construction.
   */
  private UserBase mContactBean;

  /**
   * May be null; every forwarding method checks before calling it.
   */
  IMessageHandler mMessageHandler;

  /**
   * Kept in fields so that registerItemProvider and dismissPop reach the same instances.
   */
  CacelItemProvider cacelItemProvider;
  CallItemProvider callItemProvider;
  VoiceItemProvider voiceItemProvider;
  ImageItemProvider imageItemProvider;
  VideoItemProvider videoItemProvider;
  TextItemProvider textItemProvider;
  TipItemProvider tipItemProvider;
  GiftItemProvider mGiftItemProvider;
  VipItemProvider mVipItemProvider;
  VerificationTextItemProvider mVerificationTextItemProvider;
  private final VoiceRemindProvider mVoiceRemindProvider;
  UserLikeItemProvider mUserLikeItemProvider;
  UserNtfItemProvider userNtfItemProvider;
  private final BonusDiamondTipsProvider mBonusDiamondTipsProvider;
  RedEnvelopesRewardItemProvider redEnvelopesRewardItemProvider;
  CommonStructRemindItemProvider commonStructRemindItemProvider;

  /**
   * The list may be null. type is stored as the conversation type and returned by
   * getConversationType.
   */
  public ConversationAdapter(@Nullable List<DisplayMessage> data, Object bean, int type, IMessageHandler handler) {
    super(data);
    if (bean instanceof UserBase) {
      mContactBean = (UserBase) bean;
    }
    mMessageHandler = handler;
    mType = type;
    LogUtil.d("conversation mType:" + mType);
    cacelItemProvider = new CacelItemProvider(this);
    callItemProvider = new CallItemProvider(this);
    voiceItemProvider = new VoiceItemProvider(this);
    imageItemProvider = new ImageItemProvider(this);
    videoItemProvider = new VideoItemProvider(this);
    textItemProvider = new TextItemProvider(this);
    tipItemProvider = new TipItemProvider(this);
    mGiftItemProvider = new GiftItemProvider(this);
    mVipItemProvider = new VipItemProvider(this);
    mVerificationTextItemProvider = new VerificationTextItemProvider(this);
    mVoiceRemindProvider = new VoiceRemindProvider(this);
    mUserLikeItemProvider = new UserLikeItemProvider(this);
    userNtfItemProvider = new UserNtfItemProvider(this);
    mBonusDiamondTipsProvider = new BonusDiamondTipsProvider(this);
    redEnvelopesRewardItemProvider = new RedEnvelopesRewardItemProvider(this);
    commonStructRemindItemProvider = new CommonStructRemindItemProvider(this);
    // Must follow all provider assignments, because registration reads the provider fields.
    finishInitialize();
  }

  /**
   * Asks each field-held provider to close its popup. The recall, call, voice-remind and
   * bonus-diamond providers are not asked.
   */
  public void dismissPop() {
    if (imageItemProvider != null) {
      imageItemProvider.dismissPop();
    }
    if (textItemProvider != null) {
      textItemProvider.dismissPop();
    }
    if (videoItemProvider != null) {
      videoItemProvider.dismissPop();
    }
    if (voiceItemProvider != null) {
      voiceItemProvider.dismissPop();
    }
    if (tipItemProvider != null) {
      tipItemProvider.dismissPop();
    }
    if (mVerificationTextItemProvider != null) {
      mVerificationTextItemProvider.dismissPop();
    }
    if (mGiftItemProvider != null) {
      mGiftItemProvider.dismissPop();
    }
    if (mVipItemProvider != null) {
      mVipItemProvider.dismissPop();
    }
    if (mUserLikeItemProvider != null) {
      mUserLikeItemProvider.dismissPop();
    }
    if (userNtfItemProvider != null) {
      userNtfItemProvider.dismissPop();
    }
    if (redEnvelopesRewardItemProvider != null) {
      redEnvelopesRewardItemProvider.dismissPop();
    }
    if (commonStructRemindItemProvider != null) {
      commonStructRemindItemProvider.dismissPop();
    }
  }
  @Override
  public UserBase getContactBean() {
    return mContactBean;
  }

  @Override
  public String getConversationTargetId() {
    return mConversationTargetId;
  }

  @Override
  public int getConversationType() {
    return mType;
  }

  public int getTagId() {
    return tagId;
  }

  @Override
  public void handleCall(UserBase bean, ImCallMessageBean.CallType isAccpet) {
    if (null != mMessageHandler) {
      mMessageHandler.handleCall(bean, isAccpet);
    }
  }

  public boolean isItemHandleEvent() {
    return isItemHandleEvent;
  }

  @Override
  public void itemHandledClick() {
    isItemHandleEvent = true;
  }

  @Override
  public void onClickGroupSharedCard(ImCardInfoBean bean) {
    if (null != mMessageHandler) {
      mMessageHandler.onClickGroupSharedCard(bean);
    }
  }

  @Override
  public void onClickTipItem() {
    if (null != mMessageHandler) {
      mMessageHandler.onClickTipItem();
    }
  }

  @Override
  public void onClickUpgradeVersion() {
    if (null != mMessageHandler) {
      mMessageHandler.onClickUpgradeVersion();
    }
  }

  @Override
  public void onLikeUser() {
    if (null != mMessageHandler) {
      mMessageHandler.onLikeUser();
    }
  }

  /**
   * Runs once, from finishInitialize. The unknown-message, GIF and sticker providers are created
   * inline and held by no field.
   */
  @Override
  public void registerItemProvider() {

    mProviderDelegate.registerProvider(callItemProvider);

    mProviderDelegate.registerProvider(voiceItemProvider);

    mProviderDelegate.registerProvider(imageItemProvider);

    mProviderDelegate.registerProvider(videoItemProvider);

    mProviderDelegate.registerProvider(cacelItemProvider);

    mProviderDelegate.registerProvider(textItemProvider);
    mProviderDelegate.registerProvider(new UnknownItemProvider(this));
    // The same provider class is registered twice with different type codes, so GIF and
    // sticker-PNG messages both render through it.
    mProviderDelegate.registerProvider(new GifItemProvider(this, GIF));
    mProviderDelegate.registerProvider(new GifItemProvider(this, STICKER_PNG));
    mProviderDelegate.registerProvider(tipItemProvider);
    mProviderDelegate.registerProvider(mGiftItemProvider);
    mProviderDelegate.registerProvider(mVipItemProvider);
    mProviderDelegate.registerProvider(mVerificationTextItemProvider);
    mProviderDelegate.registerProvider(mVoiceRemindProvider);
    mProviderDelegate.registerProvider(mUserLikeItemProvider);
    mProviderDelegate.registerProvider(userNtfItemProvider);
    mProviderDelegate.registerProvider(redEnvelopesRewardItemProvider);
    mProviderDelegate.registerProvider(mBonusDiamondTipsProvider);
    mProviderDelegate.registerProvider(commonStructRemindItemProvider);
  }

  @Override
  public void resendMessage(DisplayMessage bean) {
    if (null != mMessageHandler) {
      mMessageHandler.onResendMessage(bean);
    }
  }

  public void setConversationTargetId(String conversationTargetId) {
    mConversationTargetId = conversationTargetId;
  }

  /**
   * Follows the same rule as the constructor: the contact changes only when a UserBase is passed,
   * but the type is always replaced.
   */
  public void setInfo(Object contactBean, int type) {
    if (contactBean instanceof UserBase) {
      mContactBean = (UserBase) contactBean;
    }
    mType = type;
  }

  public void setItemHandleEvent(boolean itemHandleEvent) {
    isItemHandleEvent = itemHandleEvent;
  }

  public void setTagId(int tagId) {
    this.tagId = tagId;
  }

  @Override
  protected int getViewType(DisplayMessage message) {
    // The checks run in order and the first match wins, so if one content class extends another,
    // the earlier check decides; for example, ImAutoVoiceBean is tested before ImVoiceBean.
    MessageContent content = message.getContent();
    // Null content, or a content class not listed below, falls through to UNKNOWN (8).
    int type = UNKNOWN;
    if (content instanceof ImCallMessageBean) {
      return CALL;
    }
    if (content instanceof ImAutoVoiceBean) {
      return VOIC_REMIND;
    }
    if (content instanceof ImVoiceBean) {
      return VOICE;
    }
    if (content instanceof ImImageBean) {
      return IMAGE;
    }
    if (content instanceof ImVideoBean) {
      return VIDEO;
    }
    if (content instanceof ImTextBean) {
      return TEXT;
    }
    if (content instanceof ImRecallNtfMessageBean) {
      return CANCEL;
    }
    if (content instanceof ImTipBean) {
      return TIP;
    }
    if (content instanceof ImGifBean) {
      return GIF;
    }
    if (content instanceof ImVipBean) {
      return VIP;
    }
    if (content instanceof ImStickerPngBean) {
      return STICKER_PNG;
    }
    if (content instanceof ImCardInfoBean) {
      return GROUP_INVITATION;
    }
    if (content instanceof ImGiftBean) {
      return GIFT;
    }
    if (content instanceof ImVerificationNtfMessage) {
      return VERIFICATION;
    }
    if (content instanceof ImMatchLikeBean) {
      return USER_LIKE;
    }
    if (content instanceof ImUserNtfBean) {
      return USER_NTF;
    }
    if (content instanceof ImBonusDiamondTipBean) {
      return BONUS_DIAMOND_TIP;
    }
    if (content instanceof ImRedEnvelopesRewardBean) {
      return RED_ENVELOPES_REWARD;
    }
    if (content instanceof ImCommonStructBean) {
      return COMMON_STRUCT_REMIND;
    }
    return type;
  }
  /**
   * Receives the actions the adapter forwards. Each method is called only when the handler given
   * to the constructor is non-null.
   */
  public interface IMessageHandler {

    void handleCall(UserBase bean, ImCallMessageBean.CallType isAccpet);

    void onClickGroupSharedCard(ImCardInfoBean bean);

    void onClickTipItem();

    void onClickUpgradeVersion();

    void onLikeUser();

    void onResendMessage(DisplayMessage message);
  }
}
