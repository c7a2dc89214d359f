/*
 * Runs the screen shown after a call ends. It shows the other user's name, avatar and call
 * duration, lets the user toggle impression tags and submits the chosen ones. onCreate reads the
 * intent extras and starts three presenter loads, whose results come back through showTags and
 * onGetVipInfo. Every exit goes through submitEvaluation: the close icon, the recharge and
 * evaluation buttons, and an OpenCallActivityEvent from the EventBus. Selected tags are sent, then
 * a two-step CountDownPresenter timer ends in finish(); the presenter's onSuccess or onError also
 * close the screen. The EventBus registration made in onCreate is released in onDestroy.
 */
package vchat.video.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.call.CallPresenter
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.greendao.user.UserBase
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.presenter.CountDownContract
import vchat.common.presenter.CountDownPresenter
import vchat.common.util.TimeUtil
import vchat.video.R
import vchat.video.contract.HostEvaluationContract
import vchat.video.presenter.HostEvaluationPresenter
import vchat.common.widget.flowlayout.FlowLayout

@Route(path = "/video/host_evaluation")
class HostEvaluationActivity : ForegroundActivity<HostEvaluationPresenter>(), HostEvaluationContract.View, CountDownContract.View {
    /**
     * Picks which low-balance tip text onGetVipInfo shows: the call variant when true, the general
     * one otherwise.
     */
    private var isVoice: Boolean = false
    private var duration: Int = 0
    /**
     * Compared with the VIP diamond balance in onGetVipInfo to decide whether recharge or
     * evaluation is offered.
     */
    private var price: Long = 0
    /**
     * Tag names in the order the user selected them; a tag view adds its name when selected and
     * removes it when deselected.
     */
    private val selectedTags = ArrayList<String>()
    /**
     * Null when the "userBase" extra is absent; then the header stays unfilled and no tags are
     * sent, though the countdown still runs.
     */
    private var userBase: UserBase? = null
    override fun createPresenter(): HostEvaluationPresenter? {
        return HostEvaluationPresenter()
    }


    /**
     * Adds one selectable TextView per tag to the FlowLayout, appending to any views already
     * there; a null response or null list adds nothing.
     */
    override fun showTags(tagResponse: TagResponse?) {
        for (tbTag in tagResponse?.list ?: arrayListOf()) {
            val tv = TextView(this)
            tv.text = tbTag.tag_name
            tv.setTextSize(14f)
            val colors = ContextCompat.getColorStateList(this, R.color.selector_tag_color)
            colors?.let {
                tv.setTextColor(it)
            }
            tv.setBackgroundResource(R.drawable.selector_tag_bg)
            // Toggling isSelected changes both the selector colour and background and the tag's
            // membership in selectedTags.
            tv.setOnClickListener({
                tv.isSelected = !tv.isSelected
                if (tv.isSelected) {
                    // tag_name must be non-null when a tag is selected, or this !! throws.
                    selectedTags.add(tbTag.tag_name!!)
                } else {
                    selectedTags.remove(tbTag.tag_name)
                }
            })
            findViewById<FlowLayout>(R.id.view_tag).addView(tv)
        }
    }

    override fun showMcnUserInfo(mcnUserInfo: RecommendMcnUserInfo) {
    }

    /**
     * Example: selecting "A" then "B" sends "A,B" for the user's id, then waits two timer steps
     * before closing; with nothing selected it closes at once.
     */
    fun submitEvaluation() {
        if (selectedTags.isNotEmpty()) {
            val impressions = StringUtils.join(selectedTags, ",")
            userBase?.let {
                mPresenter.setImpressionTag(impressions, it.userId)
            }
            // The !! relies on the CountDownPresenter registered in onCreateExtendPresenters.
            getExtendPresenter(CountDownPresenter::class.java)!!.startTimer(2)
        } else {
            finish()
        }
    }

    override fun onCountDownFinished() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host_evaluation_new)
        EventBus.getDefault().register(this)
        userBase = intent.getParcelableExtra("userBase")
        // The duration is read under the key "duation", defaulting to 0, and is only used to fill
        // the duration label.
        duration = intent.getIntExtra("duation", 0)
        isVoice = intent.getBooleanExtra("isVoice", false)
        price = intent.getLongExtra("price", 0)
        // Closing also goes through submitEvaluation, so any selected tags are still sent.
        findViewById<ImageView>(R.id.tv_cancel).setOnClickListener({
            submitEvaluation()
        })
        userBase?.let {
            var userNameView = findViewById<AppCompatTextView>(R.id.user_name)
            userNameView.text = "与" + it.showRemarkName + "通话结束"
            var avatarView = findViewById<FaceImageView>(R.id.face_image_view)
            avatarView.asRoundRect(DensityUtil.dip2px(this, 4f))
            avatarView.setPlaceholderResource(vchat.common.R.drawable.default_avatar)
            avatarView.setImageUrl(it.avatar)
        }
        var duationView = findViewById<AppCompatTextView>(R.id.tv_duation)
        duationView.text = getString(vchat.common.R.string.duration_time, TimeUtil.formatDuration(duration))
        // Opens the diamond recharge page, then submits tags, which may finish this screen as
        // well.
        findViewById<AppCompatTextView>(R.id.tv_charge).setOnClickListener{
            LocalH5Provider.getInstance().openDiamondsRecharge(this, "Diamonds", "?from=47")
            submitEvaluation()
        }
        findViewById<AppCompatTextView>(R.id.tv_evaluation).setOnClickListener{
            submitEvaluation()
        }
        // These three loads report back separately through showTags, showMcnUserInfo and
        // onGetVipInfo.
        mPresenter.loadImpressionTags()
        mPresenter.loadPaidUserRecMcn()
        mPresenter.getVipInfo()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
        // Both must be registered so getExtendPresenter lookups, such as the CountDownPresenter
        // one in submitEvaluation, find them.
        registerExtendPresenter(CountDownPresenter())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Either presenter outcome closes the screen, even while the countdown is still running.
     */
    override fun onError() {
        finish()
    }

    /**
     * When another call screen is being opened, pending tags are submitted and this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenCallActivityEvent) {
        submitEvaluation()
    }

    /**
     * A null vipInfo leaves the views as laid out. Example: price 30 with 50 diamonds hides the
     * tip and recharge and shows evaluation; with 10 diamonds the tip and recharge show and
     * evaluation hides.
     */
    override fun onGetVipInfo(vipInfo: VipManager.VipInfo?) {
        vipInfo?.let {
            if (it.diamond >= price) {
                findViewById<AppCompatTextView>(R.id.tv_tips).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_charge).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_evaluation).visibility = View.VISIBLE
            } else {
                if (isVoice) {
                    findViewById<AppCompatTextView>(R.id.tv_tips).text = resources.getText(vchat.common.R.string.your_account_is_not_enought_call)
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_tips).text = resources.getText(vchat.common.R.string.your_account_is_not_enought)
                }
                findViewById<AppCompatTextView>(R.id.tv_tips).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_charge).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_evaluation).visibility = View.GONE
            }
        }
    }

    override fun onSuccess() {
        finish()
    }


}
