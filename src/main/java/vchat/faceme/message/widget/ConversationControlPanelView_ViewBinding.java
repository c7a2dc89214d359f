/*
 * Binds the views of a ConversationControlPanelView and routes nine of them to its onViewClicked,
 * using ButterKnife's Unbinder and Utils. The constructor looks up every id under a source view.
 * It stores fourteen views in the panel's fields and keeps each clickable view in this object as
 * well. A click on any of the nine is passed, as the tapped view, to the same target method.
 * unbind must run at most once: it nulls the panel's fields and detaches every listener, so the
 * views stop pointing back at the panel.
 */
package vchat.faceme.message.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.common.widget.VoiceRecordBarView;
import vchat.faceme.message.R;

public class ConversationControlPanelView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private ConversationControlPanelView target;

  /**
   * Each view that gets a click listener is kept in one of these fields, so unbind can detach its
   * listener later. That includes bt_vip, which has no field on the target.
   */
  private View viewBtnEmoji;

  private View viewBtnMore;

  private View viewBtCamera;

  private View viewBtGift;

  private View viewBtVideoCall;

  private View viewBtVoiceCall;

  private View viewVoiceRecordBtn;

  private View viewBtCommonWords;

  private View viewBtVip;

  /**
   * Uses the panel itself as the root for every lookup, so the panel must already contain every id
   * bound below.
   */
  @UiThread
  public ConversationControlPanelView_ViewBinding(ConversationControlPanelView target) {
    this(target, target);
  }

  /**
   * Each required lookup throws an exception when the id is absent under source or the view has
   * another type. The exception names the field or method in the description string. The layout
   * must therefore hold all fourteen field views plus bt_vip.
   */
  @UiThread
  public ConversationControlPanelView_ViewBinding(final ConversationControlPanelView target,
      View source) {
    this.target = target;

    View view;
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditInput'", AppCompatEditText.class);
    // A clickable view is looked up once as a plain View and then cast for the field. The same
    // instance is kept in viewBtnEmoji so its listener can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_emoji, "field 'btnEmoji' and method 'onViewClicked'");
    target.btnEmoji = Utils.castView(view, R.id.btn_emoji, "field 'btnEmoji'", AppCompatImageView.class);
    viewBtnEmoji = view;
    // Every listener here passes the tapped view to onViewClicked, which must tell the nine
    // sources apart by their view. The debouncing base class drops a click that arrives before the
    // re-enable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", AppCompatImageView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", FrameLayout.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_camera, "field 'btCamrea' and method 'onViewClicked'");
    target.btCamrea = Utils.castView(view, R.id.bt_camera, "field 'btCamrea'", AppCompatImageView.class);
    viewBtCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gift, "field 'btGift' and method 'onViewClicked'");
    target.btGift = Utils.castView(view, R.id.bt_gift, "field 'btGift'", AppCompatImageView.class);
    viewBtGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_video_call, "field 'btVideoCall' and method 'onViewClicked'");
    target.btVideoCall = Utils.castView(view, R.id.bt_video_call, "field 'btVideoCall'", AppCompatTextView.class);
    viewBtVideoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_voice_call, "field 'btVoiceCall' and method 'onViewClicked'");
    target.btVoiceCall = Utils.castView(view, R.id.bt_voice_call, "field 'btVoiceCall'", AppCompatImageView.class);
    viewBtVoiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_record_btn, "field 'btnVoiceRecord' and method 'onViewClicked'");
    target.btnVoiceRecord = Utils.castView(view, R.id.voice_record_btn, "field 'btnVoiceRecord'", AppCompatImageView.class);
    viewVoiceRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVipTips = Utils.findRequiredViewAsType(source, R.id.iv_vip_tips, "field 'ivVipTips'", AppCompatImageView.class);
    target.voiceRecordBarView = Utils.findRequiredViewAsType(source, R.id.voice_record_bar_view, "field 'voiceRecordBarView'", VoiceRecordBarView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_common_words, "field 'mCommonWords' and method 'onViewClicked'");
    target.mCommonWords = Utils.castView(view, R.id.bt_common_words, "field 'mCommonWords'", TextView.class);
    viewBtCommonWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_vip is bound only for its click; the target has no field for it, so this binding is the
    // only holder of the view.
    view = Utils.findRequiredView(source, R.id.bt_vip, "method 'onViewClicked'");
    viewBtVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationControlPanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInput = null;
    target.btnEmoji = null;
    target.btnMore = null;
    target.mBottomContainer = null;
    target.mediaLayout = null;
    target.btCamrea = null;
    target.btGift = null;
    target.btVideoCall = null;
    target.btVoiceCall = null;
    target.btnVoiceRecord = null;
    target.ivVipTips = null;
    target.voiceRecordBarView = null;
    target.editLayout = null;
    target.mCommonWords = null;

    viewBtnEmoji.setOnClickListener(null);
    viewBtnEmoji = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtCamera.setOnClickListener(null);
    viewBtCamera = null;
    viewBtGift.setOnClickListener(null);
    viewBtGift = null;
    viewBtVideoCall.setOnClickListener(null);
    viewBtVideoCall = null;
    viewBtVoiceCall.setOnClickListener(null);
    viewBtVoiceCall = null;
    viewVoiceRecordBtn.setOnClickListener(null);
    viewVoiceRecordBtn = null;
    viewBtCommonWords.setOnClickListener(null);
    viewBtCommonWords = null;
    viewBtVip.setOnClickListener(null);
    viewBtVip = null;
  }
}
