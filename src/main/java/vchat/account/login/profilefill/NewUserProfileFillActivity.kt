/*
 * Runs the first profile-fill step for a new user. The user picks a sex, a nickname, an age
 * (needed only for female), an optional invite code and an avatar, and then submits them. Each
 * choice is written into the presenter's field map through saveProfileField, and submitUserInfo
 * sends the presenter's params once the next button passes validation. sexSelected (-1 none, 0
 * male, 1 female) and sexForced decide which fields are required, which avatar view shows a
 * cropped image and which home flag is passed on. The verification info requested in init decides
 * whether the user may still choose a sex or is locked to female.
 */
package vchat.account.login.profilefill

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.kevin.core.app.AppManager
import com.kevin.core.utils.LogUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.activity_profile_fill_first.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.NewUserProfileFillPresenter
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.account.login.view.XEditText
import vchat.common.analytics.Analytics
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.event.VerifyChangEvent
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.util.RegexUtils
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ConfirmDialog
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.ImagePickDialog
import vchat.common.widget.dialog.TipsDialog

@Route(path = "/account/fill_first_page")
class NewUserProfileFillActivity : ForegroundActivity<NewUserProfileFillPresenter>(),
        PersonalFillContract.View, MyProfileContract.View {

    companion object {
        private const val TAG = "ProfileFill"
    }

    /**
     * Cached from UserManager in bindUserData. uploadAliImgSuccess writes the new avatar into it
     * and pushes it back to UserManager.
     */
    private var userInfo: UserInfo? = null
    /**
     * Built from the crop result path. The file is uploaded only when it exists on disk.
     */
    private var avatarFile: File? = null
    private var profileHelper: NewUserProfileHelper? = null
    /**
     * -1 means no choice, 0 male and 1 female. Validation, button state, the avatar view used for
     * crops and the home navigation flag all read it.
     */
    private var sexSelected: Int? = -1
    /**
     * Set only when verification status forces female. After that, tapping the male icon no longer
     * opens the sex dialog.
     */
    private var sexForced = false

    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Receives a copy of the media and ID-card fields from each verification info passed to
     * onGetVerifyInfo.
     */
    private var verifyBean: VerifyInfoBean.UpdateVerifyBean = VerifyInfoBean.UpdateVerifyBean()
    /**
     * Fallback code taken from install data or the clipboard. An empty value means none. It is
     * sent only when the invite-code box is left empty.
     */
    private var inviteCode: String = ""

    /**
     * sexCode is the view id of the tapped avatar, not a sex value. On confirm, the female avatar
     * maps to sexSelected 1 with saved sex 2, and the male avatar maps to sexSelected 0 with saved
     * sex 1.
     */
    private fun showSexConfirmDialog(sexCode: Int) {
        ConfirmDialog.Builder()
                .setContent("性别一旦选定，将无法更改，是否确定选择？")
                .setListener(object : ConfirmDialog.OnClickListener {
                    override fun onButtonClick(dialog: ConfirmDialog, v: View?, which: Int) {
                        dialog.dismissAllowingStateLoss()
                        // Button index 2 closes the dialog without changing the current selection.
                        if (which == 2) return
                        when (sexCode) {
                            R.id.profile_female_avatar -> {
                                sexSelected = 1
                                showFemaleSelected()
                                // Female requires an age, so the button state is recomputed here.
                                // The male path relies on showMaleSelected setting the enabled
                                // background directly.
                                updateNextButtonState()
                                mPresenter.saveProfileField("sex", 2)
                            }
                            R.id.profile_male_avatar -> {
                                sexSelected = 0
                                showMaleSelected()
                                mPresenter.saveProfileField("sex", 1)
                            }
                        }
                    }
                })
                .build().show(supportFragmentManager)
    }


    /**
     * Reads invite_code from the install data's JSON. Malformed data yields an empty code, and a
     * blank code falls back to the clipboard check.
     */
    private fun registerOpenInstall() {
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(data: AppData) {
                LogUtil.d("LaunchActivity", "OpenInstall-onInstall,$data")
                var code: String? = ""
                try {
                    code = JSONObject(data.data).optString("invite_code")
                } catch (e: Exception) {
                    code = ""
                }
                when (code.isNullOrBlank()) {
                    true -> {
                        pasteInviteCode()
                    }
                    false -> {
                        inviteCode = code ?: ""
                    }
                }
            }
        })
    }

    /**
     * @return true 弹出挽留弹窗
     */
    private fun showExitTipsIfUnsaved(): Boolean {
        // A null presenter counts as no change, so the back press proceeds normally.
        val changed = mPresenter?.hasVerifyChange() ?: false
        if (changed) {
            TipsDialog.builder().apply {
                setContentRes(R.string.text_edit_self_info_save_tips)
                setCancelRes(R.string.common_text_later)
                setConfirmBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null))
                setCancelBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_frame_bg, null))
                setConfirmTextColor(ResourcesCompat.getColor(resources, R.color.color_C539FF, null))
                setConfirmRes(R.string.common_text_exit)

                setOnConfirmListener(object : DialogBtnListener<TipsDialog> {
                    override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                        // Only the exit button finishes the screen; the cancel button leaves the
                        // user on it.
                        finish()
                        return false
                    }
                })
            }.build(this).show()
            // True tells onBackPressed to skip the default back handling while the prompt is
            // shown.
            return true
        }
        return false
    }

    private fun bindUserData() {

        // The config flag hides both the invite label and its box. Submit still sends verify_code,
        // and with the box hidden it uses the fallback code.
        if (ConfigManager.getInstance().getConfigInfo().commonConfig.register_page_invite_code_disable) {
            tv_code_male.visibility = View.GONE
            et_code_male.visibility = View.GONE
        } else {
            tv_code_male.visibility = View.VISIBLE
            et_code_male.visibility = View.VISIBLE
        }
        userInfo = UserManager.getInstance().userInfo
        // With no logged-in user, the nickname is not prefilled and the install or clipboard
        // invite lookup never runs.
        if (userInfo == null) return
        Log.e(TAG, "getAndSetData: $userInfo")
        profileHelper?.updateUserInfo(userInfo)
        et_nickname.clearFocus()
        //设置昵称

        et_nickname?.setText(userInfo?.nickname)
        Log.e(TAG, "getAndSetData: " + userInfo?.birthday + "   " + profileHelper?.pickerView)
        this.registerOpenInstall()
    }

    /**
     * Restores plain text input and also re-enables the age arrow, undoing disableNicknameEdit.
     */
    private fun enableNicknameEdit() {
        et_nickname.inputType = InputType.TYPE_CLASS_TEXT
        age_arrow?.isEnabled = true
        age_arrow?.isClickable = true
    }

    private fun getNickname(): String {
        return et_nickname.textEx
    }

    /**
     * Blanks six optional profile fields, so the submit in onVerifyCommitSuccess sends them empty.
     */
    private fun clearOptionalFields() {
        mPresenter?.saveProfileField("salary", "")
        mPresenter?.saveProfileField("profession", "")
        mPresenter?.saveProfileField("city", "")
        mPresenter?.saveProfileField("area", "")
        mPresenter?.saveProfileField("province", "")
        mPresenter?.saveProfileField("mating_type", "")
    }

    /**
     * Saving an empty avatar drops any earlier uploaded avatar path from the params, so a new pick
     * is needed.
     */
    private fun showMaleSelected() {
        btn_next_step_male?.setBackgroundResource(R.drawable.selector_corner_login_green_v4)
        mPresenter?.saveProfileField("avatar", "")
        profile_female_avatar.loadImageResource(R.mipmap.female_avatar_unselected)
        profile_male_avatar.loadImageResource(R.mipmap.male_avatar_selected)
        iv_male_icon.setImageResource(R.mipmap.icon_male_check)
        // An empty age box is filled with the helper's formatting of a fixed timestamp, and the
        // picker is moved to the same value. A box that already holds an age is left unchanged.
        if (et_age.text.isNullOrEmpty()) {
            et_age?.setText(profileHelper?.getBirthday2(908640000000L))
            profileHelper?.updateBirthdayPicker(908640000000L)
        }
        iv_female_icon.setImageResource(R.mipmap.icon_female_uncheck)
        et_code_male.hint = "请填写邀请码(可不填)"
    }

    /**
     * Greys the next button and clears the age box. The age watcher then calls
     * updateNextButtonState when sexSelected is already 1, as it is in the confirm dialog path.
     */
    private fun showFemaleSelected() {
        btn_next_step_male?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
        mPresenter?.saveProfileField("avatar", "")
        profile_female_avatar.loadImageResource(R.mipmap.female_avatar_selected)
        profile_male_avatar.loadImageResource(R.mipmap.male_avatar_unselected)
        iv_female_icon.setImageResource(R.mipmap.icon_female_check)

        // Only the nickname entry in the params is blanked; the et_nickname text stays. Submit
        // writes the text back into the params.
        mPresenter?.saveProfileField("nickname", "")
        et_age?.text?.clear()

        iv_male_icon.setImageResource(R.mipmap.icon_male_uncheck)
        et_code_male.hint = "请填写邀请码(可不填)"
    }

    /**
     * The picked image returns to onActivityResult under this request code, which is 200 from the
     * album path.
     */
    private fun openImagePicker(requestCode: Int) {
        SingleImagePickerActivity.start(this, requestCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_fill_first
    }


    /**
     * Does nothing when no view has focus.
     */
    private fun hideKeyboard() {
        val focusView = currentFocus
        if (focusView != null) {
            val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
    }

    /**
     * Accepts the clipboard only when its first item is text of exactly 8 characters that passes
     * RegexUtils.isValidCode. For example, a 12-character text is ignored and inviteCode keeps its
     * previous value.
     */
    private fun pasteInviteCode() {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (manager != null) {
            val data = manager.primaryClip
            if (data != null && data.itemCount > 0) {
                val firstItem = data.getItemAt(0)
                if (firstItem != null && firstItem.text != null) {
                    val inviteCode = firstItem.text.toString()
                    if (inviteCode.length == 8 && RegexUtils.isValidCode(inviteCode)) {
                        LogUtil.d("LaunchActivity", "粘贴板inviteCode,$inviteCode")
                        this.inviteCode = inviteCode
                    }
                }
            }
        }
    }

    /**
     * TYPE_NULL stops keyboard typing in the age box. The age is set through the picker that
     * age_arrow opens.
     */
    private fun disableAgeInput() {
        et_age.inputType = InputType.TYPE_NULL
    }

    /**
     * Tapping the avatar that is already selected does nothing, while the other avatar opens the
     * confirm dialog. These listeners are bound only from onGetVerifyInfo for statuses 0 and 3.
     */
    private fun bindAvatarClicks() {
        profile_female_avatar.setOnClickListener {
            if (sexSelected == 1) {
                return@setOnClickListener
            }
            showSexConfirmDialog(R.id.profile_female_avatar)
        }
        profile_male_avatar.setOnClickListener {
            if (sexSelected == 0) {
                return@setOnClickListener
            }
            showSexConfirmDialog(R.id.profile_male_avatar)
        }
    }

    /**
     * Also disables the age arrow, so the age picker cannot be opened either.
     */
    private fun disableNicknameEdit() {
        et_nickname?.inputType = InputType.TYPE_NULL
        age_arrow?.isEnabled = false
        age_arrow?.isClickable = false
    }

    private fun bindListeners() {
        // Both watchers recompute the button only for female, the one sex for which age is
        // required.
        et_age.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (sexSelected == 1) updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        et_nickname.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun afterTextChanged(s: Editable?) {
                if (sexSelected == 1) updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // The keyboard is hidden first so it does not stay open over the age picker.
        age_arrow.setOnClickListener {
            hideKeyboard()
            profileHelper?.showAgePicker(et_age)
        }

        // Checks run in order and only the first failure shows a toast. For example, with no sex
        // chosen and an empty nickname, only the sex message appears. An empty age fails only when
        // female is selected.
        btn_next_step_male.setOnClickListener {
            val hasError = when {
                sexSelected == -1 -> {
                    CommonToast.show("请选择性别")
                    true
                }
                getNickname().isEmpty() -> {
                    CommonToast.show("昵称不能为空")
                    true
                }
                sexSelected == 1 && et_age.text?.isEmpty() == true -> {
                    CommonToast.show("出生年月不能为空")
                    true
                }
                else -> false
            }

            when (hasError) {
                true -> return@setOnClickListener
                false -> {}
            }

            // Nickname and sex are written right before submit, so the params match the current
            // box even after showFemaleSelected blanked them. Sex maps 0 to 1 and any other value
            // to 2.
            mPresenter?.saveProfileField("nickname", getNickname())
            mPresenter?.saveProfileField("sex", when (sexSelected) {
                0 -> 1
                else -> 2
            })

            mPresenter?.saveProfileField("first_submit", 1)
            // 邀请码输入框为空时，使用安装参数或粘贴板中取得的邀请码
            if (et_code_male.textEx.isNullOrEmpty() && !inviteCode.isNullOrEmpty()) {
                mPresenter?.saveProfileField("verify_code", inviteCode)
            } else {
                // A typed code always wins. When both the box and the fallback are empty, an empty
                // verify_code is sent.
                mPresenter?.saveProfileField("verify_code", et_code_male.textEx)
            }
            mPresenter?.submitUserInfo(mPresenter.params)
            var props = hashMapOf<String,String>()
            // The tracked type is male_next whichever sex was chosen.
            props["type"] = "male_next"
            Analytics.getInstance().trackAction("register_click","click",props)
        }

        iv_back_id.setOnClickListener {
            finish()
        }
        // Before male is chosen, this icon asks for the sex unless female is forced. Once male is
        // chosen, it opens the avatar picker instead.
        iv_male_icon.setOnClickListener {
            if (sexSelected != 0) {
                if (!sexForced) showSexConfirmDialog(R.id.profile_male_avatar)
            } else {
                showImagePickDialog()
            }
        }
    }

    /**
     * Camera and album each open only after the permission request succeeds. Their results return
     * with request codes 300 and 200.
     */
    private fun showImagePickDialog() {
        val imagePickDialog = ImagePickDialog(this)
        imagePickDialog.showWithOptions(true, true)
        imagePickDialog.setClickListener(object : ImagePickDialog.ClickListener {
            override fun startCamera() {
                val permissionHelper = PermissionHelper(this@NewUserProfileFillActivity)
                permissionHelper.setSuccessListener { _ -> openCamera(300) }
                permissionHelper.requestPermissions("android.permission-group.CAMERA", "android.permission-group.STORAGE")
            }

            override fun startAlbum() {
                val permissionHelper = PermissionHelper(this@NewUserProfileFillActivity)
                permissionHelper.setSuccessListener { _ -> openImagePicker(200) }
                permissionHelper.requestPermissions("android.permission-group.STORAGE")
            }
        })
    }

    /**
     * The camera route's result reaches onActivityResult with the image path in the filePath
     * extra.
     */
    private fun openCamera(requestCode: Int) {
        ARouter.getInstance().build("/camera/camera")
                .navigation(this, requestCode)
    }

    override fun uploadAvatarFailed() {

    }

    /**
     * Type 0 (avatar) saves path.first, while types 1 and 2 (ID images) save path.second.
     * userInfo.avatar takes path.second for every type before it is stored in UserManager.
     */
    override fun uploadAliImgSuccess(path: Pair<String, String>, type: Int) {
        Log.e(TAG, "uploadAliImgSuccess:path.first: ${path.first} path.second: ${path.second}")
        userInfo?.avatar = path.second
        when (type) {
            0 -> {
                mPresenter?.saveProfileField("avatar", path.first)
                // Refreshes the button only in the female flow, matching the watchers.
                if (sexSelected == 1) updateNextButtonState()
            }
            1 -> mPresenter?.saveProfileField("positive_img", path.second)
            2 -> mPresenter?.saveProfileField("reverse_img", path.second)
        }
        UserManager.getInstance().updateUserInfo(userInfo)
    }


    /**
     * Returns true and shows the green background only when both nickname and age are non-empty,
     * checking nickname first. For example, nickname "A" with an empty age returns false and a
     * grey button.
     */
    fun updateNextButtonState(): Boolean {
        return if (et_nickname.textEx.isNullOrEmpty()) {
            btn_next_step_male?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
            false
        } else if (et_age.text?.isEmpty() == true) {
            btn_next_step_male?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
           false
        } else {
            btn_next_step_male?.setBackgroundResource(R.drawable.selector_corner_login_green_v4)
            true
        }
    }

    override fun createPresenter(): NewUserProfileFillPresenter? {
        return NewUserProfileFillPresenter()
    }

    /**
     * profileHelper must exist before bindUserData uses it, and the listeners are bound before
     * verification info is requested. The presenter cast throws if the presenter does not
     * implement MyProfileContract.Presenter.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        profileHelper = NewUserProfileHelper(this, mPresenter as MyProfileContract.Presenter)

        bindUserData()

        disableAgeInput()

        bindListeners()

        mPresenter?.loadVerifyInfo()

        // Resets the MasterVerifyManager singleton at the start of each fill screen.
        MasterVerifyManager.getInstance()?.reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled pick, photo or crop leaves the state untouched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                var path: String? = null
                when (requestCode) {
                    // Camera (300) and album (200) both hand the image to a square crop that
                    // reports back as 400.
                    300 -> {
                        path = data?.getStringExtra("filePath")
                        CropImageBuilder.create(this).apply {
                            setResourcePath(path)
                            setRequestCode(400)
                            setAspectRatio(1.0f)
                        }.build().start()
                    }
                    400 -> {
                        path = data?.getStringExtra("cropimage_savepath")
                        avatarFile = File(path)

                        // Any sex other than 0, including -1, shows the crop on the female avatar.
                        if (sexSelected == 0) profile_male_avatar.setImagePath("file://$path")
                        else profile_female_avatar.setImagePath("file://$path")
                        if (FileUtils.isFileExists(avatarFile))
                            // The upload goes through the extend presenter registered in
                            // onCreateExtendPresenters with type 0, and uploadAliImgSuccess stores
                            // the result.
                            getExtendPresenter(PersonalFillPresenter::class.java)?.uploadAvatar(avatarFile, 0)
                    }
                    200 -> {
                        val imgPath = if (data != null) SingleImagePickerActivity.getResult(data) else null
                        CropImageBuilder.create(this).apply {
                            setResourcePath(imgPath)
                            setRequestCode(400)
                            setAspectRatio(1.0f)
                        }.build().start()
                    }
                }

            }

        }
    }

    override fun onBackPressed() {
        // The back press goes through the unsaved-change prompt first.
        if (!showExitTipsIfUnsaved()) {
            super.onBackPressed()
        }
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(PersonalFillPresenter())
    }


    override fun onGetVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo?) {
        // A null info leaves the whole screen as it is, with no avatar click listeners bound.
        if (verifyInfo == null) return

        verifyBean.recommend_video = verifyInfo.recommend_video
        verifyBean.recommend_video_thumb = verifyInfo.recommend_video_thumb
        verifyBean.verify_video = verifyInfo.verify_video
        verifyBean.verify_video_thumb = verifyInfo.verify_video_thumb
        verifyBean.say_hi_file = verifyInfo.say_hi_file
        verifyBean.say_hi_thumb = verifyInfo.say_hi_thumb
        // say_hi_isvideo is true only when say_hi_type is 2.
        verifyBean.say_hi_isvideo = verifyInfo.say_hi_type == 2
        verifyBean.say_hi_type = verifyInfo.say_hi_type
        verifyBean.say_hi_size = verifyInfo.say_hi_size
        verifyBean.say_hi_duration = verifyInfo.say_hi_duration
        verifyBean.idCardInfo = verifyInfo.idCardInfo

        // Status 3 shows the background failure mark only when refuse_keys contains "background".
        if (verifyInfo.verify_status == 3) {
            // 审核失败，显示背景图被拒原因
            val refuseKeys = verifyInfo.reasonBean?.refuse_keys
            if (refuseKeys != null && refuseKeys.contains("background")) {
                user_bg_failed.visibility = View.VISIBLE
            }
        }

        Log.e(TAG, "onGetVerifyInfo: ${verifyInfo.verify_status}")
        // Statuses 0 and 3 let the user pick a sex and edit the nickname. Any other status locks
        // the user to female, and status 1 also locks the nickname and age arrow.
        if (verifyInfo.verify_status == 0 || 3 == verifyInfo.verify_status) {
            bindAvatarClicks()
            enableNicknameEdit()
        } else {
            if (1 == verifyInfo.verify_status) {
                disableNicknameEdit()
            }
            sexForced = true
            sexSelected = 1
            showFemaleSelected()
            mPresenter?.saveProfileField("sex", 2)
        }

        // The ID-card image paths are copied only when non-empty, so empty values never overwrite
        // params.
        if (!verifyInfo.idCardInfo?.positiveImg.isNullOrEmpty()) {
            verifyInfo.idCardInfo?.positiveImg?.let { mPresenter?.saveProfileField("positive_img", it) }
        }
        if (!verifyInfo.idCardInfo?.reverseImg.isNullOrEmpty()) {
            verifyInfo.idCardInfo?.reverseImg?.let { mPresenter?.saveProfileField("reverse_img", it) }
        }
        verifyInfo.say_hi_diy_template
        verifyInfo.say_hi_diy_text
    }

    override fun onGetOriganName(organizationName: String?) {
    }

    override fun onVerifyError() {
    }

    /**
     * Finishes the profile as female after verification commits. It fills in the nickname, adds an
     * empty avatar if none is saved, marks first_submit, blanks the optional fields and submits.
     * It then clears the pending verify state, posts VerifyChangEvent(1), sets the local user's
     * firstSubmit to 2 and sex to 2, opens home with both flags true and closes this screen.
     */
    override fun onVerifyCommitSuccess() {
        mPresenter?.saveProfileField("nickname", getNickname())
        if (mPresenter?.getTargetValue("avatar") == null) {
            mPresenter?.saveProfileField("avatar", "")
        }
        mPresenter?.saveProfileField("first_submit", 1)
        clearOptionalFields()
        mPresenter?.submitUserInfo(mPresenter.params)
        MasterVerifyManager.getInstance()?.pending = false
        MasterVerifyManager.getInstance()?.updateVerified(false)
        EventBus.getDefault().post(VerifyChangEvent(1))
        UserManager.getInstance().userInfo?.firstSubmit = 2
        UserManager.getInstance().userInfo?.sex = 2
        val extra = Bundle().apply {
            putBoolean("key_skip_home_fill_page", true)
            putBoolean("key_from_fill_female_info", true)
        }
        ARouter.getInstance().build("/app/home")
                .with(extra)
                .navigation()
        finish()
    }

    override fun onFillStart() {
    }

    /**
     * Stores the returned user info, tracks the first entry and opens home.
     * key_from_fill_female_info is false only for sexSelected 0, so -1 counts as female. It then
     * finishes this screen and calls AppManager.finishAll.
     */
    override fun updateUserInfoUI(userInfo: UserInfo?) {
        UserManager.getInstance().updateUserInfo(userInfo)
        Log.e(TAG, "updateUserInfoUI: sexSelected-->$sexSelected")

        var props = hashMapOf<String,String>()
        Analytics.getInstance().trackAction("register_first_in_app","home",props)

        val extra = Bundle().apply {

            when(sexSelected)
            {
                0-> putBoolean("key_from_fill_female_info",false)
                else -> putBoolean("key_from_fill_female_info",true)
            }

            putBoolean("key_skip_home_fill_page", true)
        }

        ARouter.getInstance().build("/app/home")
                .with(extra)
                .navigation()
        finish()
        AppManager.getInstance().finishAll()
    }
}
