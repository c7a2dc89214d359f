/*
 * Shows a host's verification videos and greeting entry points once verification data has been
 * loaded. init sizes one arrow drawable for both tip rows, starts loadHostVerifyData and wires the
 * back button. The loader prefers JSON cached in the current user's SPUtils store under
 * key_host_verify_info, and asks MasterVerifyManager only when that copy is missing or parses to
 * null. onVerifyInfoSuccess renders a result only while the activity is alive and only for a
 * bound, status-2 record. The thumbnails and tip rows get their click handlers there, so they do
 * nothing until valid data arrives.
 */
package vchat.account.login.editinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.account.login.view.SelectSayHiActivity
import vchat.account.login.view.WriteSayHiActivity
import vchat.common.entity.VerifyInfoBean
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnIo
import vchat.common.util.DisplayUtil
import vchat.common.widget.CommonToast
import vchat.common.widget.mediagallery.MediaGalleryActivity

class HostVerifyActivity : ForegroundActivity<ForegroundPresenter<ForegroundView>>() {

    override fun getLayoutId(): Int = R.layout.activity_host_verify_display

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val arrowWidth = DisplayUtil.dip2px(KlCore.getContext(), 14F)
        // The arrow is 14dp in one dimension and about two thirds of that in the other; if dip2px
        // yields 42px, the other size is (42 * 0.6667).toInt() = 28.
        val arrowHeight = (arrowWidth * 0.6667F).toInt()
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_right_arrow)
        // setBounds takes right and then bottom, so arrowHeight is the drawn width and arrowWidth
        // the drawn height. Bounds must be set because setCompoundDrawables draws with existing
        // bounds, and this one drawable instance is shared by both tip views.
        drawable?.setBounds(0, 0, arrowHeight, arrowWidth)

        val speedySelectTipsView = findViewById<AppCompatTextView>(R.id.speedy_select_tips_view)
        speedySelectTipsView.setCompoundDrawables(null, null, drawable, null)

        val selfInputTipsView =
            findViewById<AppCompatTextView>(R.id.self_input_tips_view)
        selfInputTipsView.setCompoundDrawables(null, null, drawable, null)

        loadHostVerifyData()

        val hostVerifyBackView = findViewById<AppCompatImageView>(R.id.host_verify_back_view)
        hostVerifyBackView.setOnClickListener {
            finish()
        }

    }

    private fun loadHostVerifyData() {
        LogUtil.d("HostVerifyActivity", "loadHostVerifyData()")
        // runOnIo receives an IExec: fetchValueSync produces the value, which then goes to
        // onGetValueSuccessful, or a LocaleException goes to onGetValueError.
        runOnIo(object : IExec<VerifyInfoBean.VerifyInfo> {
            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                val userId = UserManager.getInstance().userInfo?.userId
                val sharedPreferences = SPUtils.getInstance(userId?.toString())
                val verifyData = sharedPreferences.getString("key_host_verify_info", "")
                var verifyInfo: VerifyInfoBean.VerifyInfo? = null
                // verifyInfo stays null when nothing is cached or when fromJson yields null, and
                // both cases fall through to the manager below.
                if (verifyData.isNotEmpty()) {
                    verifyInfo =
                        GsonUtil.fromJson(verifyData, VerifyInfoBean.VerifyInfo::class.java)
                }
                if (null != verifyInfo) {
                    return verifyInfo
                }
                // Through the safe call this returns null when MasterVerifyManager.getInstance()
                // is null.
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(value: VerifyInfoBean.VerifyInfo?) {
                LogUtil.d("HostVerifyActivity", "onGetValueSuccessful() ")
                // A null value, or a finishing or destroyed activity, is dropped silently, so no
                // views are touched after the screen goes away.
                if (isFinishing || isDestroyed || null == value) {
                    return
                }
                onVerifyInfoSuccess(value)
            }

            override fun onGetValueError(error: LocaleException) {
                LogUtil.d("HostVerifyActivity", "onGetValueError() error: " + error.message)
                val userId = UserManager.getInstance().userInfo?.userId
                val sp = SPUtils.getInstance(userId?.toString())
                val json = sp.getString("key_host_verify_info", "")
                // On failure the cache is read again. An empty cache ends here with nothing shown;
                // otherwise the parsed value goes through onGetValueSuccessful, so the same
                // lifecycle and null checks apply.
                if (json.isNullOrEmpty()) return
                val verifyInfo =
                    GsonUtil.fromJson(json, VerifyInfoBean.VerifyInfo::class.java)
                onGetValueSuccessful(verifyInfo)
            }
        })
    }

    private fun onVerifyInfoSuccess(value: VerifyInfoBean.VerifyInfo) {
        LogUtil.d(
            "HostVerifyActivity",
            "onVerifyInfoSuccess() is_bind== ${value.is_bind} " + " verify_status== ${value.verify_status}"
        )
        // Only is_bind == 1 together with verify_status == 2 is rendered. For example, is_bind 1
        // with verify_status 1 shows the error toast and leaves the thumbnails empty and the tip
        // rows without click handlers.
        if (value.is_bind != 1 || value.verify_status != 2) {
            CommonToast.show("数据状态错误，请稍后重试！")
            return
        }
        val videoCover1 = findViewById<FaceImageView>(R.id.introduce_video_thumb_view)
        videoCover1.setImageUrl(value.verify_video_thumb)
        val videoCover2 = findViewById<FaceImageView>(R.id.recommend_video_thumb_view)
        videoCover2.setImageUrl(value.recommend_video_thumb)

        val videoCover3 = findViewById<FaceImageView>(R.id.auto_video_thumb_view)
        videoCover3.setImageUrl(value.say_hi_thumb)
        val videoPlayView = findViewById<AppCompatImageView>(R.id.auto_video_play_view)
        // The play icon over the greeting thumbnail appears only for say_hi_type 2, the same media
        // type the two verification videos pass below.
        videoPlayView.visibility = if (value.say_hi_type == 2) View.VISIBLE else View.GONE

        videoCover1.setOnClickListener {
            MediaGalleryActivity.startWithSingleMedia(this, value.verify_video, 2)
        }
        videoCover2.setOnClickListener {
            MediaGalleryActivity.startWithSingleMedia(this, value.recommend_video, 2)
        }
        videoCover3.setOnClickListener {
            // The greeting file opens with its own say_hi_type rather than the fixed 2 used above.
            MediaGalleryActivity.startWithSingleMedia(
                this,
                value.say_hi_file,
                value.say_hi_type
            )
        }

        val speedySelectTipsView =
            findViewById<AppCompatTextView>(R.id.speedy_select_tips_view)
        speedySelectTipsView.setOnClickListener {
            startActivity(Intent(this@HostVerifyActivity, SelectSayHiActivity::class.java))
        }
        val selfInputTipsView = findViewById<AppCompatTextView>(R.id.self_input_tips_view)
        selfInputTipsView.setOnClickListener {
            startActivity(Intent(this@HostVerifyActivity, WriteSayHiActivity::class.java))
        }

    }

}
