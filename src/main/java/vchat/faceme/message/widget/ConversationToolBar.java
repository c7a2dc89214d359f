/*
 * Inflates the conversation_toolbar layout into this FrameLayout and exposes its child views
 * through getters and setters. Every accessor finds its child by id on each call, and no reference
 * is cached. As a result, the layout alone decides which views exist and what type they have.
 * Title and click setters return the bar so calls can be chained, while the image and degree
 * setters return nothing.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.greendao.user.UserBase;
import vchat.common.widget.IntimateDegreeView;
import vchat.common.widget.OnlineStatusAvatarView;
import vchat.faceme.message.R;

/**
 * Top bar of the conversation screen.
 */
public class ConversationToolBar extends FrameLayout {


  public ConversationToolBar(Context context) {
    this(context, null);
  }

  public ConversationToolBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  /**
   * Both shorter constructors reach this one, so the layout is inflated whichever constructor is
   * used.
   */
  public ConversationToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * The return type is inferred from the caller, so a layout view of another type surfaces as a
   * ClassCastException at the call site.
   */
  public FaceImageView getLeftImage() {
    return findViewById(R.id.left_image);
  }

  public FaceImageView getLeftTipImage() {
    return findViewById(R.id.left_tipimage);
  }

  public OnlineStatusAvatarView getLeftTitleImage() {
    return findViewById(R.id.tv_left_img);
  }

  public OnlineStatusAvatarView getRightTitleImage() {
    return findViewById(R.id.tv_right_img);
  }

  public TextView getLeftSecondTitle() {
    return findViewById(R.id.tv_secondlefttitle);
  }


  public View getRootLayout() {
    return findViewById(R.id.layout_bar);
  }

  public AppCompatImageView getRightImage1() {
    return findViewById(R.id.right_image_1);
  }


  public AppCompatImageView getRightImage2() {
    return findViewById(R.id.right_image_2);
  }

  public AppCompatImageView getVerifyImg() {
    return findViewById(R.id.iv_verify);
  }

  public AppCompatImageView getVipImage() {
    return findViewById(R.id.vip_image);
  }


  public TextView getRightText() {
    return findViewById(R.id.right_text);
  }

  /**
   * Inflating with this as root attaches the layout's views as children of the bar. The back arrow
   * is then set, so every bar starts with it until setLeftImage replaces it. An override runs from
   * the constructor, before any subclass field initialisers.
   */
  protected void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.conversation_toolbar, this);
    setLeftImage(R.mipmap.topbar_back_black);
  }

  public ConversationToolBar setTitle(@StringRes int title) {
    TextView mTitle = findViewById(R.id.tv_title);
    mTitle.setText(title);
    return this;
  }

  public ConversationToolBar setTitle(CharSequence title) {
    TextView mTitle = findViewById(R.id.tv_title);
    mTitle.setText(title);
    return this;
  }

  /**
   * color is a colour resource id resolved through the view's context, not a packed ARGB value.
   */
  public ConversationToolBar setTitleColor(@ColorRes int color) {
    TextView mTitle = findViewById(R.id.tv_title);
    mTitle.setTextColor(ContextCompat.getColor(getContext(),color));
    return this;
  }

  /**
   * The listener goes on the left image, which shows the back arrow by default.
   */
  public ConversationToolBar leftClick(OnClickListener onClickListener) {
    View left = findViewById(R.id.left_image);
    left.setOnClickListener(onClickListener);
    return this;
  }

  public ConversationToolBar rightImage1Click(OnClickListener onClickListener) {
    View left = findViewById(R.id.right_image_1);
    left.setOnClickListener(onClickListener);
    return this;
  }

  public ConversationToolBar rightImage2Click(OnClickListener onClickListener) {
    View left = findViewById(R.id.right_image_2);
    left.setOnClickListener(onClickListener);
    return this;
  }

  public ConversationToolBar rightTextClick(OnClickListener onClickListener) {
    TextView left = findViewById(R.id.right_text);
    left.setOnClickListener(onClickListener);
    return this;
  }


  public void setLeftImage(int res) {
    getLeftImage().setImageResource(res);
  }

  /**
   * Also shows layout_right, so the image appears even when its container starts hidden. Repeated
   * calls only replace the drawable.
   */
  public void setRightImage1(int res) {
    getRightLayout().setVisibility(VISIBLE);
    getRightImage1().setVisibility(VISIBLE);
    getRightImage1().setImageResource(res);
  }

  public void setRightImage2(int res) {
    getRightLayout().setVisibility(VISIBLE);
    getRightImage2().setVisibility(VISIBLE);
    getRightImage2().setImageResource(res);
  }


  public View getRightLayout() {
    return findViewById(R.id.layout_right);
  }


  /**
   * The degree view is only ever made visible here, never hidden. With degree 0 it keeps its
   * current visibility, for example still visible after an earlier call with 3.5. It is bound with
   * the degree, user id and avatar in every case, so otherSide must not be null.
   */
  public void setIntimateDegree(float degree, UserBase otherSide) {

    if (degree > 0) {
      IntimateDegreeView degreeView = (IntimateDegreeView) this.findViewById(R.id.degree_layer);
      degreeView.setVisibility(View.VISIBLE);
    }

    IntimateDegreeView degreeView = (IntimateDegreeView) this.findViewById(R.id.degree_layer);
    degreeView.bindDegree(degree, otherSide.getUserId(), otherSide.getAvatar());
  }

  public ImageView getRightDotImage() {
    return findViewById(R.id.right_image1_red_dot);
  }


}
