/*
 * Runs after a call ends: it shows the other user's name, avatar and call length, asks the
 * presenter for impression tags, and lets the user toggle them. Selected tag names collect in
 * selectedTags. submitEvaluation either finishes at once, when nothing is selected or no user was
 * passed, or sends the comma-joined names with the user id. The presenter's onSuccess or onError
 * then finishes the screen. Cancel, Evaluate and an incoming OpenCallActivityEvent all go through
 * that same submission.
 */
package vchat.video.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.call.OpenCallActivityEvent;
import vchat.common.entity.TagBean;
import vchat.common.entity.TagResponse;
import vchat.common.greendao.user.UserBase;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.TimeUtil;
import vchat.video.R;
import vchat.video.contract.McnUserEvaluationContract;
import vchat.video.presenter.McnUserEvaluationPresenter;
import vchat.common.widget.flowlayout.FlowLayout;

@Route(path = "/video/mcn_evaluation")
public class McnUserEvaluationActivity extends ForegroundActivity<McnUserEvaluationPresenter> implements McnUserEvaluationContract.View {

    private AppCompatTextView userNameView;
    private ImageView cancelView;
    private FaceImageView avatarView;
    private AppCompatTextView evaluationView;
    private FlowLayout tagView;
    private AppCompatTextView durationView;
    private UserBase userBase;
    /**
     * Call length from the "duation" extra, 0 when absent; it is formatted by
     * TimeUtil.formatDuration into the duration string resource.
     */
    private int duation = 0;
    /**
     * Names of the currently selected tags, in click order; deselecting removes the first entry
     * equal to that name.
     */
    private final List<String> selectedTags = new ArrayList<>();

    @Override
    protected McnUserEvaluationPresenter createPresenter() {
        return new McnUserEvaluationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcn_evaluation_new);
        cancelView = findViewById(R.id.tv_cancel);
        userNameView = findViewById(R.id.user_name);
        avatarView = findViewById(R.id.face_image_view);
        durationView = findViewById(R.id.tv_duation);
        evaluationView = findViewById(R.id.tv_evaluation);
        tagView = findViewById(R.id.view_tag);

        EventBus.getDefault().register(this);

        userBase = getIntent().getParcelableExtra("userBase");
        duation = getIntent().getIntExtra("duation", 0);
        // Cancel also submits, so tags the user already picked are still sent rather than dropped.
        cancelView.setOnClickListener(v -> {
            submitEvaluation();
        });
        // Without a user the name and avatar stay unset, and submitEvaluation will only finish.
        if (userBase != null) {
            userNameView.setText("与" + userBase.getShowRemarkName() + "通话结束");
            avatarView.asRoundRect(DensityUtil.dp2px(this, 4));
            avatarView.setPlaceholderResource(vchat.common.R.drawable.default_avatar);
            avatarView.setImageUrl(userBase.getAvatar());
        }
        durationView.setText(getString(R.string.duration_time, TimeUtil.formatDuration(duation)));
        evaluationView.setOnClickListener(v -> submitEvaluation());

        // Tags arrive later in onTagsLoaded; until then the flow layout is empty and any submit
        // just finishes.
        mPresenter.loadImpressionTags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * When another call screen opens, the evaluation is submitted right away, which ends this
     * activity by one of the finish paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenCallActivityEvent event) {
        submitEvaluation();
    }

    @Override
    public void onTagsLoaded(TagResponse response) {
        // A null list adds no tags, so the user can only dismiss the screen.
        if (response.getList() != null) {
            for (TagBean tag : response.getList()) {
                TextView textView = new TextView(this);
                textView.setText(tag.getTag_name());
                textView.setTextSize(14);
                textView.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_tag_color));
                textView.setBackgroundResource(R.drawable.selector_tag_bg);
                textView.setOnClickListener(v -> {
                    // The selected flag drives both the selector color and background and
                    // membership in selectedTags, keeping the two in step. Example: tapping A,
                    // then B, then A again leaves selectedTags as [B].
                    textView.setSelected(!textView.isSelected());
                    if (textView.isSelected()) {
                        selectedTags.add(tag.getTag_name());
                    } else {
                        selectedTags.remove(tag.getTag_name());
                    }
                });
                tagView.addView(textView);
            }
        }
    }

    @Override
    public void onError() {
        // A failed submission also closes the screen, so the user is never held here by an error.
        finish();
    }

    @Override
    public void onSuccess() {
        finish();
    }

    private void submitEvaluation() {
        // Example: with no tag chosen, or with the "userBase" extra missing, nothing is sent and
        // the activity simply closes.
        if (selectedTags.isEmpty() || userBase == null) {
            finish();
            return;
        }
        // Example: selecting Funny and then Kind sends "Funny,Kind".
        String join = StringUtils.join(selectedTags, ',');
        mPresenter.setImpressionTag(join, userBase.getUserId());
    }
}
