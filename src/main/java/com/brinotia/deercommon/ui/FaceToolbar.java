/*
 * A reusable toolbar view whose constructors inflate the common_face_toolbar layout into this
 * FrameLayout and set a default back icon on the left. Each method after that looks up its child
 * view by id on every call instead of keeping a reference. Setters that return this can be
 * chained, e.g. setTitle(...).leftClick(...). The setters for the right text, right images and
 * right layer also make those views visible, and nothing here hides them again.
 */
package com.brinotia.deercommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.brinotia.deercommon.R;
import com.kevin.core.imageloader.FaceImageView;

public class FaceToolbar extends FrameLayout {

    /**
     * All three constructors call init right after super, so the child views exist before any
     * setter or getter runs.
     */
    public FaceToolbar(Context context) {
        super(context);
        init(context);
    }

    public FaceToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaceToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FaceToolbar setTitle(CharSequence titleStr) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(titleStr);
        return this;
    }

    public FaceToolbar setTitle(@StringRes int titleRes) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(titleRes);
        return this;
    }

    public FaceToolbar setLeftTitle(@StringRes int titleRes) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_left);
        tvTitle.setText(titleRes);
        return this;
    }

    /**
     * colorRes must be a color resource id; ContextCompat.getColor resolves it, so passing a raw
     * ARGB int makes the lookup fail with Resources.NotFoundException.
     */
    public FaceToolbar setTitleColor(int colorRes) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public FaceToolbar setLeftTitleColor(int colorRes) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_left);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public FaceToolbar setRightTitle(CharSequence titleStr) {
        // Visibility is set first so the text shows even if the view was hidden before.
        findViewById(R.id.right_text).setVisibility(VISIBLE);
        TextView tvTitle = (TextView) findViewById(R.id.right_text);
        tvTitle.setText(titleStr);
        return this;
    }

    public FaceToolbar setRightTitleColor(int colorRes) {
        TextView tvTitle = (TextView) findViewById(R.id.right_text);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public FaceToolbar setLeftTitle(CharSequence titleStr) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_left);
        tvTitle.setText(titleStr);
        return this;
    }

    /**
     * Shows the whole right_layer container, then fills its text and image; resId is a drawable
     * resource id.
     */
    public FaceToolbar setRightLayer(CharSequence layerText, int resId) {
        findViewById(R.id.right_layer).setVisibility(VISIBLE);
        TextView tvText = (TextView) findViewById(R.id.right_layer_text);
        tvText.setText(layerText);
        ImageView layerImage = (ImageView) findViewById(R.id.right_layer_image);
        layerImage.setImageResource(resId);
        return this;
    }

    /**
     * The listener goes on the layout_left container, so taps anywhere in the left area trigger
     * it, not only on the image.
     */
    public FaceToolbar leftClick(View.OnClickListener listener) {
        View layoutLeft = findViewById(R.id.layout_left);
        layoutLeft.setOnClickListener(listener);
        return this;
    }

    public FaceToolbar rightImage1Click(View.OnClickListener listener) {
        View rightImage = findViewById(R.id.right_image_1);
        rightImage.setOnClickListener(listener);
        return this;
    }

    public FaceToolbar rightImage2Click(View.OnClickListener listener) {
        View rightImage = findViewById(R.id.right_image_2);
        rightImage.setOnClickListener(listener);
        return this;
    }

    public FaceToolbar rightTextClick(View.OnClickListener listener) {
        View rightText = findViewById(R.id.right_text);
        rightText.setOnClickListener(listener);
        return this;
    }

    /**
     * Because this is protected and called from the constructors, an override runs before subclass
     * fields are initialised, and it must still inflate the layout or the id lookups in the other
     * methods find no views.
     */
    protected void init(Context context) {
        //填充布局
        LayoutInflater.from(context).inflate(R.layout.common_face_toolbar, this);
        // The default back icon; setLeftImage can replace it later.
        setLeftImage(R.mipmap.topbar_back_black);
    }

    public ConstraintLayout getRightLayer() {
        return findViewById(R.id.right_layer);
    }

    public void setLeftImage(int resId) {
        getLeftImage().setImageResource(resId);
    }

    /**
     * The parent layout_right is shown too, because a visible child inside a hidden parent still
     * isn't drawn. This setter returns void, so it can't be chained.
     */
    public void setRightImage1(int resId){
        getRightLayout().setVisibility(VISIBLE);
        getRightImage1().setVisibility(VISIBLE);
        getRightImage1().setImageResource(resId);
    }

    public void setRightImage2(int resId){
        getRightLayout().setVisibility(VISIBLE);
        getRightImage2().setVisibility(VISIBLE);
        getRightImage2().setImageResource(resId);
    }

    /**
     * The getters cast to concrete view types, so a layout that uses a different class for an id
     * throws ClassCastException here.
     */
    public FaceImageView getLeftImage() {
        return (FaceImageView) findViewById(R.id.left_image);
    }

    public FaceImageView getLeftTitleImage() {
        return (FaceImageView) findViewById(R.id.tv_left_img);
    }

    public FaceImageView getLeftTipImage() {
        return (FaceImageView) findViewById(R.id.left_tipimage);
    }

    public TextView getLeftSecondTitle() {
        return (TextView) findViewById(R.id.tv_secondlefttitle);
    }

    public TextView getRightText() {
        return (TextView) findViewById(R.id.right_text);
    }

    public AppCompatImageView getRightImage1() {
        return (AppCompatImageView) findViewById(R.id.right_image_1);
    }

    public AppCompatImageView getRightImage2() {
        return (AppCompatImageView) findViewById(R.id.right_image_2);
    }

    public ImageView getRightDotImage() {
        return (ImageView) findViewById(R.id.right_image1_red_dot);
    }

    public TextView getLeftTitle() {
        return (TextView) findViewById(R.id.tv_left);
    }

    /**
     * toString turns the CharSequence into a plain String, so any spans on the left title are
     * dropped.
     */
    public String getLeftText(){
        return getLeftTitle().getText().toString();
    }

    public View getRootLayout() {
        return findViewById(R.id.layout_bar);
    }

    public View getRightLayout() {
        return findViewById(R.id.layout_right);
    }

}
