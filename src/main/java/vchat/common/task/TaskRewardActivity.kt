/*
 * A reward screen built on BaseRewardActivity and launched through start, which puts a
 * GotRewardBean, an index and an optional res text into the intent. onCreate shows the bean's icon
 * and message and uses res as the second title. The action button opens a page chosen by the index
 * and then closes the screen.
 */
package vchat.common.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import kotlin.jvm.JvmStatic

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.GotRewardBean
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.reward.BaseRewardActivity

class TaskRewardActivity : BaseRewardActivity() {

    override fun bindViews() {
        actionText.text = getString(R.string.task_dialog_reward_btn_179)
    }

    // Loading is only needed when no "res" text was passed in
    override fun shouldStartLoading(): Boolean {
        // The chain also returns true when the intent itself is null.
        return intent?.getStringExtra("res")?.isNotEmpty() != true
    }

    override fun onActionClick() {
        // A missing extra defaults to -1, so it takes the task-center branch just like any other
        // nonzero index.
        val index = intent.getIntExtra("index", -1)
        if (index == 0) {
            // When no game-center URL is configured, the lottery page opens instead, and event 206
            // is tracked only on that path.
            if (TextUtils.isEmpty(ConfigManager.getInstance().configInfo.h5.gameCenter)) {
                Analytics.getInstance().trackEvent("206")
                LocalH5Provider.getInstance().openLottery(this, "", "")
            } else {
                LocalH5Provider.getInstance().openGameCenter(this, "", "6")
            }
        } else {
            LocalH5Provider.getInstance().openTaskCenter(this, "", "2")
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getStringExtra("res")?.let { showSecondTitle(it) }
        // The safe cast gives null when the extra is missing or has another type, and then the
        // views keep their layout defaults.
        val rewardBean = intent.getParcelableExtra<Parcelable>("got_reward") as? GotRewardBean
        if (rewardBean != null) {
            diamondIcon.setImageUrl(rewardBean.show_url)
            firstTitle.text = rewardBean.show_message
        }
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            message: String,
            url: String,
            index: Int,
            resString: String?
        ) {
            val bean = GotRewardBean(message, url)
            val intent = Intent(context, TaskRewardActivity::class.java)
            intent.putExtra("got_reward", bean)
            intent.putExtra("index", index)
            // resString may be null. In that case getStringExtra returns null, so no second title
            // is shown and shouldStartLoading returns true.
            intent.putExtra("res", resString)
            context.startActivity(intent)
        }
    }
}
