/*
 * Shows a centered promotion card whose subscribe area pulses by scaling. Tapping that area opens
 * the lucky-wheel page from the app config through LocalH5Provider, passing source, and then
 * closes the dialog. The close icon only dismisses, and outside touches do nothing because
 * getCancelOutside returns false. The animator started in onViewCreated is cancelled and released
 * in onDestroyView.
 */
package vchat.common.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.common.R;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;

public class GetFreeVipDialog extends CenterFragmentDialog {
    private String source;
    private ValueAnimator animator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.get_free_vip_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout clSubscribeVip = view.findViewById(R.id.cl_subscribe_vip);
        clSubscribeVip.setOnClickListener(v -> {
            LocalH5Provider.getInstance().openUrl(getContext(), ConfigManager.getInstance().getConfigInfo().h5.luckyWheel, source);
            dismiss();
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // The value runs from 1 down to 0.8; each frame applies it to both axes, so the area
        // shrinks evenly to 80% of its size.
        animator = ObjectAnimator.ofFloat(1f, 0.8f);
        animator.addUpdateListener(animation -> {
            animation.setDuration(300);
            animation.setRepeatCount(ValueAnimator.INFINITE);// 设置循环次数
            animator.setRepeatMode(ValueAnimator.REVERSE);// 设置重复模式
            Object animatedValue = animation.getAnimatedValue();
            // The instanceof check guards the cast before the value is used as a scale.
            if (animatedValue instanceof Float && clSubscribeVip != null) {
                clSubscribeVip.setScaleX((Float) animatedValue);
                clSubscribeVip.setScaleY((Float) animatedValue);
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            // Cancelling stops frame callbacks that would otherwise keep changing the layout after
            // the view is destroyed.
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }
}
