/*
 * Holds process-wide state for the conversation on screen: the current chat target id, whether the
 * edit box is empty, whether a chat record exists with that user, and the peer's language key.
 * Every caller shares one instance through getInstance, so a value set anywhere is seen
 * everywhere.
 */
package vchat.faceme.message.provider.messageprovider;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import vchat.common.manager.UserManager;

public class ConversationProvider {

  /**
   * The holder class is initialised only when getInstance first reads INSTANCE, and JVM class
   * initialisation guarantees the instance is built exactly once.
   */
  private static class SingleTonHoler {

    private static final ConversationProvider INSTANCE = new ConversationProvider();
  }

  public static ConversationProvider getInstance() {
    return SingleTonHoler.INSTANCE;
  }

  String userLan;

  String mCurrentTargetId = null;

  boolean mIsConversationEditEmpty = true;

  boolean mHasConversationRecord = false;  //Mark whether you have chatted with the current user

  public String getCurrentTargetId() {
    return mCurrentTargetId;
  }

  /**
   * Falls back to "en" whenever userLan is null or empty, for example before setUserLan runs or
   * after setUserLan("").
   */
  public String getUserLanguage() {

    if (!TextUtils.isEmpty(userLan)) {
      return userLan;
    } else {
      return "en";
    }
  }

  public boolean isEmpty() {
    return mIsConversationEditEmpty;
  }

  public boolean isHasConversationRecord() {
    return mHasConversationRecord;
  }

  public void setCurrentTargetId(String pCurrentTargetId) {
    mCurrentTargetId = pCurrentTargetId;
  }

  public void setHasConversationRecord(boolean pHasConversationRecord) {
    this.mHasConversationRecord = pHasConversationRecord;
  }

  public void setIsEmpty(boolean pIsEmpty) {
    this.mIsConversationEditEmpty = pIsEmpty;
  }

  public void setUserLan(String lanKey) {
    // The log line reads UserManager's user info before the key is stored, so userLan is assigned
    // only after that lookup returns.
    LogUtil.i("dev_translate",
        "对方lan_key:" + lanKey + " 我的lan_key:" + UserManager.getInstance()
            .getUserInfo().getTransLanguage());

    this.userLan = lanKey;
  }

}
