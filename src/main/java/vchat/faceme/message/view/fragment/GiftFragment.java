/*
 * Gift panel for one recipient, built from the fragment arguments, the app config and EventBus
 * events. init reads the recipient, the panel type and an optional starting balance. It then
 * builds one GiftCategoryFragment page per configured message gift tab, plus a last tab with id
 * -1. Custom tab views are kept by position so that resetTab can restyle them on each page change.
 * The balance is shown by onGetChargeInfo, which is called from init, from resetChargeInfo and
 * from charge events that match the recipient. Sending a gift is handed to the presenter.
 */
package vchat.faceme.message.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.DensityUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.GiftBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.UpdateChargeInfoEvent;
import vchat.common.event.WebCloseEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.GiftFragmentContract;
import vchat.faceme.message.presenter.GiftsFragmentPresenter;

/**
 * Registered with ARouter under this path, so the panel can be obtained by route.
 */
@Route(path = "/message/gift/panel")
public class GiftFragment extends ForegroundFragment<GiftFragmentContract.Presenter> implements GiftFragmentContract.View {

    /**
     * Recipient read from the user_base argument; it stays null when no arguments are given, and
     * charge events are then ignored.
     */
    UserBase mUserBase;
    boolean mIsPause = false;

    ViewPager mViewPager;
    AppCompatTextView mCostValue;
    TextView mEmptyHint;
    AppCompatTextView mRecharge;
    AppCompatTextView mSend;
    SmartTabLayout mSmartTabLayout;
    ConstraintLayout mBottomLayout;
    AppCompatImageView mDiamondIcon;

    FragmentPagerAdapterCompat mAdapter;

    /**
     * Diamond count from the latest ChargeInfo, without bonus diamonds.
     */
    long mLastDiamonds = 0;
    /**
     * True from a recharge click until a WebCloseEvent arrives.
     */
    boolean mIsWaitingPay = false;

    /**
     * Read from gift_type, default 0; the value 5 changes the recharge button's label.
     */
    int mType = 0;
    /**
     * Tabs in page order: the configured message tabs, then the id -1 tab that init adds.
     */
    ArrayList<ConfigInfo.GiftTab> tabs = new ArrayList<>();

    /**
     * Tab views keyed by page position, stored by the custom tab provider in setViewPager; null
     * until then.
     */
    private SparseArray<View> mTabViewList;

    private void resetTab(int currentPosition) {
        // Walks keys 0 to size-1, which match the positions the tab provider stored, and skips any
        // position with no view. Selecting page 2 of four gives tab 2 the 15 dip selected style
        // with its indicator shown, and gives tabs 0, 1 and 3 the 14 dip unselected style with
        // hidden indicators.
        int count = mTabViewList.size();
        for (int i = 0; i < count; i++) {
            View item = mTabViewList.get(i);
            if (item != null) {
                AppCompatTextView titleView = item.findViewById(R.id.type_tile);
                View indicator = item.findViewById(R.id.type_indicator);
                if (i == currentPosition) {
                    titleView.setTextColor(Color.parseColor("#ffff1b6a"));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    titleView.setTextColor(Color.parseColor("#ffbfbfbf"));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void retry() {
        // Only shows the hint again; tabs are built only in init, so the pager is not rebuilt
        // here.
        mEmptyHint.setVisibility(View.VISIBLE);
    }

    private void setViewPager() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (ConfigInfo.GiftTab item : tabs) {
            Bundle bundle = new Bundle();
            // Each page is a GiftCategoryFragment that is told its tab through gifts_tab_id; the
            // last tab passes -1.
            bundle.putInt("gifts_tab_id", item.id);
            // Page titles are empty because the custom tab views show the names.
            creator.add("", GiftCategoryFragment.class, bundle);
        }
        // Created before the pager is attached, because the tab provider stores each view here as
        // it builds it.
        mTabViewList = new SparseArray<>(tabs.size());
        mAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(), creator.create());
        mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
            // Inflated without a parent, so layout params are set explicitly: wrap content, with a
            // 21 dip margin on each side.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_type_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 21f);
            layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 21f);
            view.setLayoutParams(layoutParams);
            mTabViewList.put(position, view);
            AppCompatTextView titleView = view.findViewById(R.id.type_tile);
            View indicator = view.findViewById(R.id.type_indicator);
            ConfigInfo.GiftTab item = tabs.get(position);
            // Page 0 starts in the selected style to match the pager's first page, because
            // resetTab only runs on later page changes.
            if (position == 0) {
                titleView.setText(item.name);
                titleView.setTextColor(Color.parseColor("#ffff1b6a"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                indicator.setVisibility(View.VISIBLE);
            } else {
                titleView.setText(item.name);
                titleView.setTextColor(Color.parseColor("#ffbfbfbf"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                indicator.setVisibility(View.INVISIBLE);
            }
            return view;
        });
        // Set on the tab layout, which passes pager events on, so every page selection restyles
        // the tabs.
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
        // The tab provider and listener are set before setViewPager, which is when SmartTabLayout
        // creates the tab views.
        mViewPager.setAdapter(mAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void init(View parent) {
        ChargeInfo chargeInfo = null;
        // Without arguments the panel has no recipient, type 0 and no starting balance.
        if (getArguments() != null) {
            mUserBase = getArguments().getParcelable("user_base");
            mType = getArguments().getInt("gift_type", 0);
            chargeInfo = getArguments().getParcelable("charge_info");
        }
        mViewPager = parent.findViewById(R.id.viewpager);
        mCostValue = parent.findViewById(R.id.cost_value);
        mEmptyHint = parent.findViewById(R.id.empty_hint);
        mRecharge = parent.findViewById(R.id.recharge);
        mSend = parent.findViewById(R.id.send);
        mSmartTabLayout = parent.findViewById(R.id.title_viewpager_tab);
        mBottomLayout = parent.findViewById(R.id.bottom_layout);
        mDiamondIcon = parent.findViewById(R.id.diamond_icon);
        if (mType == 5) {
            mRecharge.setText("\u5145\u503c");
        }
        // A balance passed in the arguments is shown at once, before any charge event.
        if (chargeInfo != null) {
            onGetChargeInfo(chargeInfo);
        }
        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsWaitingPay = true;
                Analytics.getInstance().trackEvent("giftpanel_recharge_click");
                LocalH5Provider.getInstance().showRechargeDiamondsDialog(getActivity(), "", "?from=1", "gift");
            }
        });

        mEmptyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        // Registered here and unregistered in onDestroy, so charge and web-close events reach the
        // panel until it is destroyed.
        EventBus.getDefault().register(this);

        // Tabs are built only when the config has at least one message gift tab. The id -1 tab
        // always goes last, so three configured tabs give four pages, with it at position 3.
        if (ConfigManager.getInstance().getConfigInfo().giftTabConfig != null && ConfigManager.getInstance().getConfigInfo().giftTabConfig.message != null && ConfigManager.getInstance().getConfigInfo().giftTabConfig.message.size() > 0) {
            tabs.addAll(ConfigManager.getInstance().getConfigInfo().giftTabConfig.message);

            ConfigInfo.GiftTab bean = new ConfigInfo.GiftTab();
            bean.id = -1;
            bean.name = "\u80cc\u5305";
            tabs.add(bean);

            mEmptyHint.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);

            setViewPager();
        } else {
            // With no tabs, the hint shows and the bottom bar is hidden with INVISIBLE, which
            // keeps its space in the layout.
            mEmptyHint.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes this view, the gift and the recipient to the presenter; mUserBase is null when no
     * arguments were given.
     */
    public void notifyAllPage(GiftBean gift, boolean allBatchSend) {
        mPresenter.sendGift(this, gift, mUserBase, allBatchSend);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetChargeInfo(ChargeInfo chargeInfo) {
        // A null ChargeInfo leaves the shown balance unchanged.
        if (chargeInfo != null) {
            // mLastDiamonds keeps the raw count even when it is negative. A negative count
            // displays as 0 and ignores the bonus; otherwise the display is diamond plus bonus.
            // For example, diamond 120 and bonus 30 show 150, while diamond -1 and bonus 30 show
            // 0.
            mLastDiamonds = chargeInfo.getDiamond();
            if (chargeInfo.getDiamond() < 0) {
                mCostValue.setText("0");
            } else {
                mCostValue.setText(String.valueOf(chargeInfo.getDiamond() + chargeInfo.getBonus_diamond()));
            }
        }
    }

    @Override
    public void onGetVipInfo(VipManager.VipInfo info) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
    }

    /**
     * Applies a new balance in the same way as the presenter callback.
     */
    public void resetChargeInfo(ChargeInfo chargeInfo) {
        onGetChargeInfo(chargeInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChargeInfoEvent(UpdateChargeInfoEvent event) {
        // Only events for this panel's recipient, matched by ryId, update the balance. MAIN thread
        // mode lets the handler change views directly.
        if (mUserBase != null && mUserBase.getRyId().equals(event.getRyId())) {
            mLastDiamonds = event.getChargeInfo().getDiamond();
            onGetChargeInfo(event.getChargeInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webViewClose(WebCloseEvent event) {
        mIsWaitingPay = false;
    }

    @Override
    protected GiftsFragmentPresenter createPresenter() {
        return new GiftsFragmentPresenter();
    }
}
