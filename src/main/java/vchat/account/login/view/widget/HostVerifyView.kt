package vchat.account.login.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import vchat.account.R
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean
import vchat.common.greendao.user.UserBg
import vchat.common.video.UploadFileContract

/**
 * The host verification form of the profile screen (NewMyProfileActivity): the recommend video,
 * the verification recording and the say-hi media (one HostVideoView each), the invite code with
 * its bind button and the organisation it names, the say-hi text entries and the commit button.
 */
class HostVerifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val recommendVideo: HostVideoView
    private val introVideo: HostVideoView
    private val autoVideo: HostVideoView
    private val codeEdit: EditText
    private val bindButton: TextView
    private val organizationText: TextView
    private val codeErrorText: TextView
    private val commitButton: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_host_verify, this)
        recommendVideo = findViewById(R.id.host_verify_recommend_video)
        introVideo = findViewById(R.id.host_verify_intro_video)
        autoVideo = findViewById(R.id.host_verify_auto_video)
        codeEdit = findViewById(R.id.host_verify_code_edit)
        bindButton = findViewById(R.id.host_verify_bind)
        organizationText = findViewById(R.id.host_verify_organization)
        codeErrorText = findViewById(R.id.host_verify_code_error)
        commitButton = findViewById(R.id.host_verify_commit)
        bindButton.isEnabled = false
        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bindButton.isEnabled = !s.isNullOrBlank()
                codeErrorText.visibility = View.GONE
            }
        })
        setBottomEnable(false)
    }

    /**
     * The form's actions, in this order: pick the recommend video, record the verification video,
     * pick the say-hi media, bind the invite code, commit, choose say-hi texts, write say-hi texts;
     * the last two belong to no row of this form.
     */
    fun setActionListeners(
        addRecommendVideo: () -> Unit,
        recordVerifyVideo: () -> Unit,
        addSayHiMedia: () -> Unit,
        bindCode: () -> Unit,
        commit: () -> Unit,
        selectSayHi: () -> Unit,
        writeSayHi: () -> Unit,
        @Suppress("UNUSED_PARAMETER") unused1: () -> Unit,
        @Suppress("UNUSED_PARAMETER") unused2: () -> Unit
    ) {
        recommendVideo.setAddVideoListener(addRecommendVideo)
        introVideo.setAddVideoListener(recordVerifyVideo)
        autoVideo.setAddVideoListener(addSayHiMedia)
        bindButton.setOnClickListener { bindCode() }
        commitButton.setOnClickListener { commit() }
        findViewById<View>(R.id.host_verify_select_sayhi).setOnClickListener { selectSayHi() }
        findViewById<View>(R.id.host_verify_write_sayhi).setOnClickListener { writeSayHi() }
    }

    fun getVerifyCode(): String = codeEdit.text?.toString()?.trim() ?: ""

    fun setRecommendPath(userBg: UserBg) = recommendVideo.setPath(userBg)

    fun setInstroPath(userBg: UserBg) = introVideo.setPath(userBg)

    fun setAutoPath(userBg: UserBg) = autoVideo.setPath(userBg)

    /** Progress of an upload, shown on the video of its kind. */
    fun setData(item: UploadFileContract.Item) {
        when (item.type) {
            PublicContent.recommendVideoType -> recommendVideo.setData(item)
            PublicContent.verifyVideoType -> introVideo.setData(item)
            PublicContent.sayHiType -> autoVideo.setData(item)
        }
    }

    /** Shows what the server holds: the videos, the say-hi media and the bound organisation. */
    fun setVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        if (verifyInfo.recommend_video.isNullOrEmpty()) {
            recommendVideo.updateVerifyStatus(verifyInfo, PublicContent.recommendVideoType)
        } else {
            recommendVideo.setRecommonVideoInfo(verifyInfo)
        }
        if (verifyInfo.verify_video.isNullOrEmpty()) {
            introVideo.updateVerifyStatus(verifyInfo, PublicContent.verifyVideoType)
        } else {
            introVideo.setVerifyVideoInfo(verifyInfo)
        }
        autoVideo.setAutoMessageInfo(verifyInfo)
        if (verifyInfo.is_bind == 1 && !verifyInfo.organization_name.isNullOrEmpty()) {
            setOriganizationName(verifyInfo.organization_name)
        }
    }

    fun setOriganizationName(name: String) {
        codeErrorText.visibility = View.GONE
        organizationText.text = name
        organizationText.visibility = View.VISIBLE
    }

    /** The invite code was refused. */
    fun showVerifyError() {
        organizationText.visibility = View.GONE
        codeErrorText.visibility = View.VISIBLE
    }

    fun setBottomEnable(enable: Boolean) {
        commitButton.isEnabled = enable
    }

    /** After a commit: the form waits for new changes. */
    fun resetView() {
        codeErrorText.visibility = View.GONE
        setBottomEnable(false)
    }
}
