/*
 * Shows a horizontal list of suggested gifts inside a container that fades in and out, and hands
 * the gift a user taps to a registered listener. The constructor inflates the layout, binds the
 * list and container, and attaches a list with 6 dp item spacing. setData then supplies both the
 * gifts and the tap handler that indexes into that same list.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.view.adapter.GiftItemDecoration;
import vchat.faceme.message.view.adapter.GuideGiftAdapter;

/**
 * Function：礼物引导增强
 */

public class GiftGuideView extends LinearLayout {


  private GiftListener listener;
  @BindView(R2.id.gift_rv)
  RecyclerView mRecyclerView;
  @BindView(R2.id.show_gift)
  ConstraintLayout mCl;
  private View mView;

  private GuideGiftAdapter mAdapter;

  public GiftGuideView(Context context) {
    this(context, null);
  }

  public GiftGuideView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public GiftGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mView = inflate(getContext(), R.layout.conversation_gift_layout, this);
    // Inflating with this as root returns this view, so the fields are bound from its own
    // children.
    ButterKnife.bind(mView, this);
    mAdapter = new GuideGiftAdapter();
    setLayoutManager();
    // 6 dp converted to pixels for the current screen density becomes the spacing given to the
    // item decoration.
    int space = DensityUtil.dp2px(getContext(), 6);
    mRecyclerView.addItemDecoration(new GiftItemDecoration(space));
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Fades the container from opaque to transparent over 500 ms. GONE is set at once, so it stops
   * taking layout space immediately.
   */
  public void hideView() {
    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.0f);
    alphaAnimation.setDuration(500);
    mCl.startAnimation(alphaAnimation);
    mCl.setVisibility(GONE);
  }


  public void setData(ArrayList<GiftBean> enitys) {
    mAdapter.setNewData(enitys);
    // The handler reads from the list passed here, by adapter position. listener is used without a
    // null check, so setListener must be called before any item is tapped.
    mAdapter.setOnItemClickListener((adapter, view, position) -> listener.toSendGift(enitys.get(position)));
  }

  /**
   * Overridable; it runs during construction, before the adapter is attached.
   */
  protected void setLayoutManager() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(HORIZONTAL);
    mRecyclerView.setLayoutManager(manager);
  }

  public void setListener(GiftListener listener) {
    this.listener = listener;
  }

  /**
   * Made visible before the 500 ms fade-in starts, so the animation is drawn.
   */
  public void showView() {
    mCl.setVisibility(VISIBLE);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
    alphaAnimation.setDuration(500);
    mCl.startAnimation(alphaAnimation);
  }


  public interface GiftListener {
    void toSendGift(GiftBean gift);
  }
}
