/*
 * A bottom dialog that shows the diamond balance, a tabbed pager of gift categories and an overlay
 * where gift animations play. onCreate reads the gift type from the arguments. onViewCreated binds
 * the views, asks LiveRoomGiftsPresenter for VIP info, builds the tabs from the config's video
 * gift tabs plus one extra tab, and then registers for EventBus events. A
 * VideoPageGiftAnimationEvent passes its effect URL to SvgaPlayPresenter, and onPlayAnim builds a
 * player for the given type, attaches its view and plays; on completion the view is detached. Send
 * failures may open a recharge dialog or close the panel, and onDestroyView unregisters and
 * releases the player.
 */
package vchat.faceme.message.room;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.entity.GiftBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.VideoPageGiftAnimationEvent;
import vchat.common.event.VideoQuickChargeEvent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipChangeEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.BottomFragmentDialog;
import vchat.common.player.AnimPlayerContract;
import vchat.common.player.AnimPlayerFactory;
import vchat.common.player.SvgaPlayPresenter;
import vchat.common.player.SvgaPlayerContract;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.LiveRoomGiftContract;
import vchat.faceme.message.presenter.LiveRoomGiftsPresenter;
import vchat.faceme.message.view.fragment.GiftCategoryFragment;

/**
 * LivetRoom礼物对话框
 */
@Route(path = "/message/live_room/gift")
public class LiveRoomGiftFragment extends BottomFragmentDialog<LiveRoomGiftsPresenter> implements
    LiveRoomGiftContract.View, SvgaPlayerContract.View {

  /**
   * Shows the sum of regular and bonus diamonds, refreshed by both onGotVipInfo and
   * onDiamondChanged.
   */
  private AppCompatTextView mLeftDiamonds;

  private ViewPager mGiftViewPager;

  SmartTabLayout mSmartTabLayout;

  FragmentPagerAdapterCompat mAdapter;

  FrameLayout mAnimationContainer;

  /**
   * Tab views keyed by page position, filled as the tab layout asks for each custom tab view;
   * resetTab walks it to restyle.
   */
  private SparseArray<View> mTabViewList;

  private static final String TAG = "LiveRoomGiftFragment";

  /**
   * Null until the first onPlayAnim, and replaced by a new player on every later call.
   */
  private AnimPlayerContract.IPlayer mGiftAnimPlayer = null;
  /**
   * This is the "gift_type" argument, or 4 when that key is absent, and it stays 0 if there is no
   * arguments bundle; it is passed to every sendGift.
   */
  int mType;
  /**
   * The list order is the page order and the tab position, and tab views index into it directly.
   */
  ArrayList<ConfigInfo.GiftTab> tabs = new ArrayList<>();

  @Override
  public int getCustomHeight() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  /**
   * The previous player is released and its view detached before the factory builds a new one for
   * this type. The completion callback detaches the view and then releases whichever player the
   * field holds at that moment.
   */
  private void initAnimPlayer(int type) {
    LogUtil.d(TAG, "initAnimPlayer() type== " + type);
    if (mGiftAnimPlayer != null) {
      mGiftAnimPlayer.release();
    }
    removeGiftAnimPlayer();

    mGiftAnimPlayer = new AnimPlayerFactory()
        .create(type, getContext(), this, new vchat.common.player.AnimPlayerContract.IView() {
          @Override
          public void onPlayComplete() {
            LogUtil.d(TAG, "onPlayComplete()");
            removeGiftAnimPlayer();
            mGiftAnimPlayer.release();
          }
        });
  }

  @Override
  protected LiveRoomGiftsPresenter createPresenter() {
    return new LiveRoomGiftsPresenter();
  }

  @Override
  protected void onCreateExtendPresenters() {
    super.onCreateExtendPresenters();
    registerExtendPresenter(new SvgaPlayPresenter());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_liveroomgits, null);
  }

  /**
   * 从容器中移除动画控件
   */
  private void removeGiftAnimPlayer() {
    LogUtil.d(TAG, "removeGiftAnimPlayer()");
    // The view is removed only if it has a parent, and any exception from removeView is discarded
    // so callers still go on to release the player.
    if (mGiftAnimPlayer != null) {
      View svga = mGiftAnimPlayer.getView();
      if (svga != null) {
        if (svga.getParent() != null) {
          try {
            mAnimationContainer.removeView(svga);
          } catch (Exception e) {
          }
        }
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The check covers the case where onViewCreated did not reach its register call at the end.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    // Releases animation resources together with the view, because the container that held the
    // player's view is gone.
    if (mGiftAnimPlayer != null) {
      mGiftAnimPlayer.release();
    }
  }

  /**
   * 礼物动画播放事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void giftAnimationEvent(VideoPageGiftAnimationEvent event) {
    LogUtil.i("LiveRoomGiftFragment", "gift animation event");
    // The fragment implements SvgaPlayerContract.View, and onPlayAnim is where a player type and
    // source arrive to be shown.
    GiftBean bean = event.getGiftBean();
    ((SvgaPlayPresenter) getExtendPresenter(SvgaPlayPresenter.class))
        .loadAnimPlayer(bean.getEffectUrl());

  }

  @Override
  public void onGotVipInfo(VipManager.VipInfo vipInfo) {
    if (vipInfo != null) {
      LogUtil.d(TAG, "onGotVipInfo() diamonds== " + vipInfo.getDiamond() + " bound:"
          + vipInfo.getBonusDiamond());
      // The balance shown is diamond plus bonus, so 120 and 30 display as "150"; a null info
      // leaves the text unchanged.
      mLeftDiamonds.setText(String.valueOf(vipInfo.getDiamond() + vipInfo.getBonusDiamond()));
    }
  }

  /**
   * 钻石更新事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDiamondChanged(VipChangeEvent event) {
    VipManager.VipInfo vipInfo = event.getNewVipInfo();
    if (vipInfo != null) {
      LogUtil.d(TAG,
          "onDiamondChanged diamond:" + vipInfo.getDiamond() + " bound:" + vipInfo
              .getBonusDiamond());
      mLeftDiamonds.setText(String.valueOf(vipInfo.getDiamond() + vipInfo.getBonusDiamond()));
    }

  }

  public void notifyAllPage(GiftBean bean, boolean combo) {
    // The combo flag passes through unchanged, and the gift type from the arguments is added to
    // the call.
    mPresenter.sendGift(bean, mType, combo);
  }

  @Override
  public void onPlayAnim(int type, @NonNull Object sources) {
    LogUtil.d(TAG, "onPlayAnim() type== " + type);
    // A fresh player is created even when the type matches the current one.
    initAnimPlayer(type);
    if (mGiftAnimPlayer != null) {
      View animView = mGiftAnimPlayer.getView();
      if (animView == null) {
        return;
      }

      //如果未添加，则添加，重复添加会报错
      if (animView.getParent() == null) {
        LogUtil.d(TAG, "add animation view");
        // WindowManager.LayoutParams extends ViewGroup.LayoutParams, so addView accepts it;
        // MATCH_PARENT fills the overlay container.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAnimationContainer.addView(animView, params);
      }

      //播放
      LogUtil.d(TAG, "start play");
      mGiftAnimPlayer.play(sources);
    }
  }

  @Override
  public void onSendGiftFailed(int reason) {
    LogUtil.d(TAG, "onSendGiftFailed() type== " + reason);

    // With reason 4 the recharge dialog opens and the panel stays visible. With reason 5 the same
    // quick-charge event as the recharge button is posted and the panel closes. Any other reason
    // is only logged.
    switch (reason) {
      case 4:
        //展示充值钻石界面
        LocalH5Provider.getInstance().showRechargeDiamondsDialog(getContext(), "",
            "?from=37", "gift");
        //不关闭礼物显示
        break;

      case 5:
        VideoQuickChargeEvent popUIEvent = new VideoQuickChargeEvent();
        EventBus.getDefault().post(popUIEvent);

        dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  public void sendSuccess() {
    LogUtil.d(TAG, "sendSuccess()");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mType = getArguments().getInt("gift_type", 4);
    }
  }

  @Override
  public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);

    // Every view is looked up before the listeners and the pager are set up, which use these
    // fields.
    mLeftDiamonds = rootView.findViewById(R.id.left_diamonds);
    View charge = rootView.findViewById(R.id.tv_charge);
    View bottomLayout = rootView.findViewById(R.id.bottom_layout);
    View emptyLayout = rootView.findViewById(R.id.empty_layout);
    mGiftViewPager = rootView.findViewById(R.id.gifts_viewpager);
    mSmartTabLayout = rootView.findViewById(R.id.title_viewpager_tab);
    mAnimationContainer = rootView.findViewById(R.id.gift_anim_container);

    bottomLayout.setVisibility(View.VISIBLE);

    // The recharge button logs an analytics event, posts VideoQuickChargeEvent and closes the
    // panel, the same path as send-failure reason 5.
    charge.setOnClickListener(view -> {
      Analytics.getInstance().trackEvent("giftpanel_recharge_click");

      VideoQuickChargeEvent popUIEvent = new VideoQuickChargeEvent();
      EventBus.getDefault().post(popUIEvent);

      dismiss();
    });

    //点击空白处
    emptyLayout.setOnClickListener(view -> dismiss());
    //获取vip信息(钻石数量)
    mPresenter.fetchVipInfo();
    // Tabs and pager are built only when the config has a non-empty video tab list; otherwise the
    // pager gets no adapter. The appended tab has id -1 and is always last, so 3 configured tabs
    // give 4 pages.
    if (ConfigManager.getInstance().getConfigInfo().giftTabConfig != null
        && ConfigManager.getInstance().getConfigInfo().giftTabConfig.video != null
        && ConfigManager.getInstance().getConfigInfo().giftTabConfig.video.size() > 0) {
      tabs.addAll(ConfigManager.getInstance().getConfigInfo().giftTabConfig.video);
      ConfigInfo.GiftTab tab = new ConfigInfo.GiftTab();
      tab.id = -1;
      tab.name = "背包";
      tabs.add(tab);
      bottomLayout.setVisibility(View.VISIBLE);
      setViewPager();
    }
    // Registration comes last so the EventBus handlers, which touch mLeftDiamonds and the
    // presenters, run only after the views are bound.
    EventBus.getDefault().register(this);
  }

  private void resetTab(int position) {
    // SparseArray get(i) looks up by key, and the keys are page positions, so positions whose tab
    // view has not been created yet return null and are skipped. The selected tab gets the
    // highlight colour, 15dp text and a visible indicator, and the others get 14dp text and an
    // invisible indicator.
    int tabSize = mTabViewList.size();
    for (int i = 0; i < tabSize; i++) {
      View tabView = mTabViewList.get(i);
      if (tabView != null) {
        AppCompatTextView tabTile = tabView.findViewById(R.id.type_tile);
        View tabIndicator = tabView.findViewById(R.id.type_indicator);
        if (i == position) {
          tabTile.setTextColor(Color.parseColor("#ffff1b6a"));
          tabTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
          tabIndicator.setVisibility(View.VISIBLE);
        } else {
          tabTile.setTextColor(Color.parseColor("#ffbfbfbf"));
          tabTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
          tabIndicator.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  private void setViewPager() {
    //Gift Catalog
    com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
    // Each tab becomes one GiftCategoryFragment that receives its id as "gifts_tab_id". The titles
    // are empty because the custom tab view supplies the text.
    for (ConfigInfo.GiftTab tab : tabs) {
      Bundle bundle = new Bundle();
      bundle.putInt("gifts_tab_id", tab.id);
      creator.add("", GiftCategoryFragment.class, bundle);
    }
    mTabViewList = new SparseArray<>(tabs.size());
    mAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(),
        creator.create());
    // The first style applied marks position 0 as selected, and its colours and sizes match those
    // in resetTab, so the first page starts highlighted before any selection event.
    mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
      View tabView = LayoutInflater.from(getContext())
          .inflate(R.layout.view_gift_type_item, null);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // There is a 21dp margin on each side, converted to pixels for the current display density.
      params.leftMargin = DensityUtil.dp2px(getContext(), 21f);
      params.rightMargin = DensityUtil.dp2px(getContext(), 21f);
      tabView.setLayoutParams(params);
      mTabViewList.put(position, tabView);
      AppCompatTextView tabTile = tabView.findViewById(R.id.type_tile);
      View tabIndicator = tabView.findViewById(R.id.type_indicator);
      ConfigInfo.GiftTab tab = tabs.get(position);
      if (position == 0) {
        tabTile.setText(tab.name);
        tabTile.setTextColor(Color.parseColor("#ffff1b6a"));
        tabTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        tabIndicator.setVisibility(View.VISIBLE);
      } else {
        tabTile.setText(tab.name);
        tabTile.setTextColor(Color.parseColor("#ffbfbfbf"));
        tabTile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tabIndicator.setVisibility(View.INVISIBLE);
      }
      return tabView;
    });

    // Only onPageSelected acts, restyling the tabs so the highlight follows the current page.
    mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        resetTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // The adapter is set before the pager is handed to the tab layout, which builds its tab views
    // for the pager's pages through the custom tab provider above.
    mGiftViewPager.setAdapter(mAdapter);
    mSmartTabLayout.setViewPager(mGiftViewPager);
  }

  @Override
  public void dismiss() {
    // Every dismiss call in this class, including the empty-area click, the recharge button and
    // send-failure reason 5, goes through dismissAllowingStateLoss, so closing after the host's
    // state is saved does not throw.
    dismissAllowingStateLoss();
  }

}
