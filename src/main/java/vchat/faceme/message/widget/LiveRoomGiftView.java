/*
 * Shows one gift's icon, price and name in views inflated from item_liveroomgift into this layout.
 * setGiftBean keeps the bean and copies its values into the three views.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.R;

public class LiveRoomGiftView extends RelativeLayout {

  GiftBean giftBean;
  AppCompatTextView giftCost, giftName;
  FaceImageView giftView;

  public LiveRoomGiftView(Context context) {
    this(context, null);
  }

  public LiveRoomGiftView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public LiveRoomGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_liveroomgift, this, true);

    giftView = view.findViewById(R.id.gift_icon);
    giftCost = view.findViewById(R.id.gift_cost);
    giftName = view.findViewById(R.id.gift_name);

  }

  public void setGiftBean(GiftBean bean) {
    this.giftBean = bean;
    giftView.setImageUrl(giftBean.getGiftUrl());
    // Appending "" turns the price into a String, so the CharSequence overload of setText is used.
    // bean must not be null.
    giftCost.setText(giftBean.getGiftPrice() + "");
    giftName.setText(giftBean.getGitfName());

  }


}
