/*
 * Lets the user edit their profile (avatar, nickname, profile text, birthday, country, interest
 * tags) and build a host verification request from uploaded videos and say-hi material. Each edit
 * changes the shared userInfo object and then sends the editable fields through saveUserInfo and
 * the main presenter. The avatar takes its own path: pick, crop, PersonalFillPresenter upload,
 * uploadAliImgSuccess, then UpdateUserAvatarTask. Verification media go from a picker through
 * onActivityResult and NewUploadFilePresenter to onUploadProgress, which fills updateVerifyBean
 * until commit; the three media flows share one request code, so photoType records which one is
 * running. EventBus is registered in init and unregistered in onDestroy. UserInfoChangeEvent
 * reloads and redraws the form, and VerifyChangEvent resets or reloads the verification section.
 */
package vchat.account.login.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.utils.DateUtil
import com.kevin.core.utils.LogUtil

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.WeakHashMap

import kotlinx.android.synthetic.main.activity_my_profile.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.NewMyProfilePrsenter
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.account.login.view.dialog.EditProfileDialog
import vchat.account.login.view.dialog.EditTextDialog
import vchat.account.login.view.dialog.SelectTagDialog
import vchat.account.login.view.widget.HostVerifyStatusView
import vchat.account.login.view.widget.HostVerifyView
import vchat.common.camera.IntentUtil
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.event.UpdateUserEvent
import vchat.common.event.UserInfoChangeEvent
import vchat.common.event.VerifyChangEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.CountryManager
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnIo
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.AutoMsgPhotoWallActivity
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.picker.SingleVideoPickerActivity
import vchat.common.util.ImageLoaderUtil
import vchat.common.util.JSONUtils
import vchat.common.util.SavePathUtils
import vchat.common.util.TagUtils
import vchat.common.video.NewUploadFilePresenter
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.ImagePickDialog
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.dialog.TipsNormalDialog

/**
 * Request codes for startActivityForResult. onActivityResult tells results apart only by code, so
 * each must differ from the others, from the literal 1 used for country selection and from
 * IntentUtil.REQUEST_CODE_VIDEO.
 */
const val REQUEST_CODE_GALLERY = 200

const val REQUEST_CODE_CAMERA = 300

const val REQUEST_CODE_CROP = 400

const val REQUEST_CODE_WRITE_SAYHI = 500

const val REQUEST_CODE_SELECT_SAYHI = 600

class NewMyProfileActivity : ForegroundActivity<NewMyProfilePrsenter>(), MyProfileContract.View, PersonalFillContract.View, UploadFileContract.View {

    /**
     * Cropped avatar image from the crop screen; it is uploaded only when the file exists.
     */
    private var avatarFile: File? = null

    /**
     * Birthday parts used to preselect the date picker. month is 0-based as in Calendar and
     * DatePickerDialog, e.g. 2 for March. All three stay 0 until initData or a picker choice sets
     * them.
     */
    private var year: Int = 0

    private var month: Int = 0

    private var day: Int = 0

    /**
     * Profile being edited. Only onEvent(UserInfoChangeEvent) assigns it, from UserManager. Every
     * editor changes this object in place before saveUserInfo sends it.
     */
    private var userInfo: UserInfo? = null
    /**
     * Last verification info from the server, kept so onError can restore host_verify_view from
     * it.
     */
    private var verifyInfo: VerifyInfoBean.VerifyInfo? = null
    /**
     * Verification payload that is built up over time. onGetVerifyInfo seeds it from the server,
     * and onUploadProgress overwrites the fields of each media type. Untouched fields are therefore
     * resubmitted as they were.
     */
    var updateVerifyBean: VerifyInfoBean.UpdateVerifyBean = VerifyInfoBean.UpdateVerifyBean()
    /**
     * Say-hi templates and texts returned by SelectSayHiActivity and WriteSayHiActivity, or taken
     * from the server in onGetVerifyInfo. A commit needs at least 20 templates and 3 texts.
     */
    private var sayHiTemplates: List<String>? = null
    private var sayHiTexts: List<String>? = null
    /**
     * Badge on the toolbar camera icon, shown until the user has opened the photo wall once; the
     * seen flag is kept in SPUtils under a key built from nickId.
     */
    private var rightDotImage: ImageView? = null

    private val blankValue = ""

    private val blankValue2 = ""

    /**
     * Which verification flow launched the last REQUEST_CODE_VIDEO screen: recommendVideoType,
     * verifyVideoType or sayHiType. All three flows share that request code, so onActivityResult
     * branches on this value. It is also passed to uploadProgessFile as the upload type.
     */
    var photoType = 0

    /**
     * Last item reported by onUploadProgress. It is passed to commitVerify as is.
     */
    var uploadItem: UploadFileContract.Item? = null

    /**
     * Registers the extra presenters that getExtendPresenter later looks up by class:
     * NewUploadFilePresenter for verification media and PersonalFillPresenter for the avatar.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(NewUploadFilePresenter())
        registerExtendPresenter(PersonalFillPresenter())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    override fun createPresenter(): NewMyProfilePrsenter? {
        return NewMyProfilePrsenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Paired with the unregister call in onDestroy; the two onEvent handlers receive nothing
        // without it.
        EventBus.getDefault().register(this)

        // The back arrow follows the same rule as onBackPressed. It leaves at once unless there
        // are unsaved verification changes, in which case confirmDiscardChanges shows a dialog
        // instead.
        toolbar.leftClick {
            if (!confirmDiscardChanges()) {
                finish()
            }
        }
        toolbar.leftImage.setImageResource(vchat.account.R.drawable.icon_back_shadow)

        toolbar.rightImage1Click {
            // Marks the photo wall as seen for this user and hides the badge before navigating.
            SPUtils.getInstance().put("read_profile${UserManager.getInstance().userInfo?.nickId}", true)
            rightDotImage?.visibility = View.GONE
            ARouter.getInstance().build("/contacts/photo_wall").navigation()
        }
        rightDotImage = toolbar.rightDotImage
        if (!SPUtils.getInstance().getBoolean("read_profile${UserManager.getInstance().userInfo?.nickId}", false)) {
            rightDotImage?.visibility = View.VISIBLE
        } else {
            rightDotImage?.visibility = View.GONE
        }

        toolbar.rightLayout.visibility = View.VISIBLE
        toolbar.rightImage2.visibility = View.GONE
        toolbar.rightImage1.setImageResource(vchat.account.R.drawable.icon_profile_camera)

        UserManager.getInstance().syncUserInfo()
        // userInfo is still null here unless a UserInfoChangeEvent has already arrived, so this
        // call usually draws nothing. The form is filled when onEvent(UserInfoChangeEvent) assigns
        // userInfo and calls initData again.
        initData()
        mPresenter?.loadProfile()
        mPresenter?.loadVerifyInfo()
        bindClickListeners()
        MasterVerifyManager.getInstance()?.reset()
    }

    /**
     * Renders userInfo into the form and does nothing while it is null. Because onEvent runs it
     * again, each step overwrites instead of appending; for example, user_tags is cleared before
     * its chips are added.
     */
    private fun initData() {
        if (userInfo != null) {
            // Seeds year, month and day for the date picker. If parsing yields null, today's date
            // is used instead.
            var birthday = DateUtil.parseCalendar(userInfo!!.birthday, DateUtil.DATE_FORMAT)
            if (birthday == null) {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                birthday = calendar
            }
            day = birthday.get(Calendar.DAY_OF_MONTH)
            month = birthday.get(Calendar.MONTH)
            year = birthday.get(Calendar.YEAR)
            media_view.bindUser(User.createOwner(), supportFragmentManager)
            ImageLoaderUtil.getInstance().loadImage(userInfo!!.avatar, profile_picture_img)
            // Empty values leave the view's current text and color untouched; a non-empty value is
            // shown in #FF666666.
            if (!TextUtils.isEmpty(userInfo!!.nickname)) {
                user_name.text = userInfo!!.nickname
                user_name.setTextColor(Color.parseColor("#FF666666"))
            }
            if (!TextUtils.isEmpty(userInfo!!.birthday)) {
                user_birthday.text = userInfo!!.birthday
                user_birthday.setTextColor(Color.parseColor("#FF666666"))
            }
            if (!TextUtils.isEmpty(userInfo!!.profile)) {
                user_profile.text = userInfo!!.profile
                user_profile.setTextColor(Color.parseColor("#FF666666"))
            }
            // The country map is read through runOnIo, and only the result callback touches
            // user_nation. A nation with no entry in the map gives an empty name, which leaves the
            // view as it was. Errors are ignored.
            runOnIo(object : IExec<String> {
                override fun fetchValueSync(): String {
                    val countries = CountryManager.getLazyInstance().getCountryMap()
                    val country = countries[userInfo?.nation]
                    return country?.name ?: ""
                }
                override fun onGetValueSuccessful(countryName: String) {
                    if (!TextUtils.isEmpty(countryName)) {
                        user_nation.text = countryName
                        user_nation.setTextColor(Color.parseColor("#FF666666"))
                    }
                }
                override fun onGetValueError(error: LocaleException) {
                }
            })
            // Sex 1 and 2 select the male and female labels; any other value leaves the text
            // unchanged.
            if (userInfo!!.sex == 1) {
                sex.text = getString(R.string.common_text_male)
            } else if (userInfo!!.sex == 2) {
                sex.text = getString(R.string.common_text_female)
            }
            // Interest ids are turned into names, and each name becomes one chip. The placeholder
            // tv_user_tags shows instead when no chip was added. A null result leaves the current
            // chips as they are.
            val tags = TagUtils.tagIdsToNames(userInfo!!.userInterests)
            if (tags != null) {
                user_tags.removeAllViews()
                var i=0
                val length = tags.size
                while (i < length) {
                    val tv = View.inflate(this, R.layout.user_tag_text, null) as TextView
                    tv.text = tags[i]

                    user_tags.addView(tv)
                    i++
                }
                if (user_tags.childCount > 0) {
                    user_tags.visibility = View.VISIBLE
                    tv_user_tags.visibility = View.GONE
                } else {
                    user_tags.visibility = View.GONE
                    tv_user_tags.visibility = View.VISIBLE
                }
            }
            refreshStatusViews()
        }
    }

    /**
     * Returns true when the main presenter reports unsaved verification changes and a dialog has
     * been shown, so callers stay on the screen. Only the cancel button, with the exit text,
     * finishes the activity; the confirm button, with the later text, has no listener set. Returns
     * false when there is nothing to lose, so the caller leaves directly.
     */
    private fun confirmDiscardChanges(): Boolean {
        if (mPresenter != null && mPresenter!!.hasVerifyChange()) {
            val builder = TipsDialog.builder()
            builder.setTitle(null)
            builder.setContent(getString(R.string.there_are_still_unsaved_contents))
            builder.setConfirmText(getString(R.string.common_text_later))
            builder.setCancelText(getString(R.string.common_text_exit))
            builder.setOnCancelListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(t: TipsDialog?, v: View?): Boolean {
                    finish()
                    return false
                }
            })
            builder.build(this).show()
            return true
        }
        return false
    }

    fun bindClickListeners() {
        // Avatar flow: choose album or camera, request the permission groups, then launch. The
        // result comes back as REQUEST_CODE_GALLERY or REQUEST_CODE_CAMERA and goes to cropping in
        // onActivityResult. No fail listener is set here.
        profile_picture_img.setOnClickListener {
            val picDialog = ImagePickDialog(this@NewMyProfileActivity)
            picDialog.showWithOptions(true, true)
            picDialog.setClickListener(object : ImagePickDialog.ClickListener {
                override fun startAlbum() {
                    val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                    permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            launchImagePicker()
                        }
                    })
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE)
                }

                override fun startCamera() {
                    val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                    permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun onPermissionGranted(permission: String?) {
                            launchCamera()
                        }
                    })
                    permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                }
            })

        }
        btn_birthday.setOnClickListener {
            showBirthdayPicker()
        }
        // Tag editor: after the dialog is shown, it is filled with all configured interests and
        // the current selection. Done rebuilds the chips from the chosen tags, writes their ids
        // into userInfo, pushes it to UserManager and sends the profile. Choosing nothing shows
        // the placeholder and saves an empty id array.
        btn_tag.setOnClickListener {
            val tagsDialog = SelectTagDialog(this@NewMyProfileActivity)
            tagsDialog.showDialog(true, true)
            tagsDialog.setOnDoneClickListener(View.OnClickListener { v ->
                val tags = tagsDialog.getSelectedTags()
                user_tags.removeAllViews()
                val ids = ArrayList<Int>()
                var i = 0
                val length = tags.size
                while (i < length) {
                    val tv = View.inflate(this@NewMyProfileActivity, R.layout.user_tag_text, null) as TextView
                    tv.text = tags[i].name
                    ids.add(tags[i].id)
                    user_tags.addView(tv)
                    i++
                }
                tagsDialog.dismiss()
                if (tags.size > 0) {
                    user_tags.visibility = View.VISIBLE
                    tv_user_tags.visibility = View.GONE
                } else {
                    user_tags.visibility = View.GONE
                    tv_user_tags.visibility = View.VISIBLE
                }
                userInfo?.userInterests = ids.toTypedArray()
                UserManager.getInstance().updateUserInfo(userInfo)
                saveUserInfo()
            })
            tagsDialog.setTags(ConfigManager.getInstance().configInfo.interests)
            tagsDialog.setSelectedIds(userInfo?.userInterests)
        }
        // the chosen country comes back as request 1 (onActivityResult)
        btn_country.setOnClickListener { ARouter.getInstance().build("/account/country_select").navigation(this, 1) }
        // Nickname editor: the input is trimmed and saved only when something remains. Blank input
        // closes the dialog with no change.
        btn_user_name.setOnClickListener {
            val editTextDialog = EditTextDialog(this@NewMyProfileActivity)
            editTextDialog.showDialog(true, true)
            editTextDialog.setText(userInfo?.nickname)
            editTextDialog.setOnDoneClickListener(View.OnClickListener {
                val text: CharSequence = editTextDialog.inputText
                // Trim leading and trailing whitespace
                var startIndex = 0
                // Trace for "  Bob " (length 6): startIndex moves from 0 to 2 at 'B', then
                // endIndex moves from 5 to 4 at 'b' and the loop breaks, so subSequence(2, 5) is
                // "Bob". Any char <= ' ', control characters included, counts as blank. All-blank
                // input ends with startIndex past endIndex and yields an empty string.
                var endIndex = text.length - 1
                var startFound = false
                while (startIndex <= endIndex) {
                    val index = if (startFound) endIndex else startIndex
                    val matches = text[index] <= ' '
                    if (!startFound) {
                        if (!matches) {
                            startFound = true
                        } else startIndex++
                    } else {
                        if (!matches) {
                            break
                        } else endIndex--
                    }
                }
                val trimmed = text.subSequence(startIndex, endIndex + 1).toString()
                if (!TextUtils.isEmpty(trimmed)) {
                    userInfo?.nickname = trimmed
                    user_name.setTextColor(Color.parseColor("#FF666666"))
                    saveUserInfo()
                }
                editTextDialog.dismiss()
            })

        }
        // Profile text editor: any non-empty input is saved as typed, without trimming. Empty
        // input changes nothing.
        btn_user_profile.setOnClickListener {
            val profileDialog = EditProfileDialog(this@NewMyProfileActivity)
            profileDialog.showDialog(true, true)
            profileDialog.setText(userInfo?.profile)
            profileDialog.setOnDoneClickListener(View.OnClickListener {
                val s = profileDialog.inputText
                if (!TextUtils.isEmpty(s)) {
                    userInfo?.profile = s
                    saveUserInfo()
                }
                profileDialog.dismiss()
            })

        }
        // Host verification actions, matched by position: pick recommend video, record verify
        // video, pick say-hi media, bind the entered code, commit, choose say-hi templates, write
        // say-hi texts, then two no-ops. The three media actions request the camera, storage and
        // microphone groups, set photoType only once permission is granted, and all use
        // IntentUtil.REQUEST_CODE_VIDEO. Their deny listeners do nothing.
        host_verify_view.setActionListeners({
            val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
            permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                override fun onPermissionGranted(permission: String?) {
                    photoType = PublicContent.recommendVideoType
                    SingleVideoPickerActivity.start(this@NewMyProfileActivity, IntentUtil.REQUEST_CODE_VIDEO)
                }
            })
            permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                override fun deny(permission: String?, permissionName: String?, index: Int) {
                }
            })
            permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE, Manifest.permission_group.MICROPHONE)

        }, {
            val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
            permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                override fun onPermissionGranted(permission: String?) {
                    photoType = PublicContent.verifyVideoType
                    IntentUtil.startRecordVideo(this@NewMyProfileActivity, SavePathUtils.videoDir, 15, IntentUtil.REQUEST_CODE_VIDEO)
                }
            })
            permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                override fun deny(permission: String?, permissionName: String?, index: Int) {
                }
            })
            permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE, Manifest.permission_group.MICROPHONE)

        }, {
            val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
            permissionHelper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                override fun onPermissionGranted(permission: String?) {
                    photoType = PublicContent.sayHiType
                    AutoMsgPhotoWallActivity.start(this@NewMyProfileActivity, IntentUtil.REQUEST_CODE_VIDEO)
                }
            })
            permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                override fun deny(permission: String?, permissionName: String?, index: Int) {
                }
            })
            permissionHelper.requestPermissions(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE, Manifest.permission_group.MICROPHONE)

        }, {
            mPresenter?.bindVerifyCode(host_verify_view.getVerifyCode())
        }, {
            // For example, 19 templates with 5 texts only shows the toast and commits nothing. On
            // success the current profile text is copied in as the signature before the
            // accumulated bean is committed.
            if (sayHiTemplates == null || sayHiTexts == null || sayHiTemplates!!.size < 20 || sayHiTexts!!.size < 3) {
                CommonToast.show(resources.getString(R.string.say_hi_msg_not_enough))
                return@setActionListeners
            }
            updateVerifyBean.signature = userInfo?.profile
            mPresenter?.commitVerify(updateVerifyBean, uploadItem)
        }, {
            // Both say-hi screens return a "data" string list. onActivityResult stores this one in
            // sayHiTemplates and the writer's list in sayHiTexts.
            val writeSayHiIntent = Intent(this@NewMyProfileActivity, SelectSayHiActivity::class.java)
            startActivityForResult(writeSayHiIntent, REQUEST_CODE_SELECT_SAYHI)
        }, {
            val writeSayHiIntent = Intent(this@NewMyProfileActivity, WriteSayHiActivity::class.java)
            startActivityForResult(writeSayHiIntent, REQUEST_CODE_WRITE_SAYHI)
        }, {
        }, {
        })

        // Shows the refusal reason given by the status view, formatted into string_reason under
        // the host_refused title.
        host_verify_status_view.setOnReasonClickListener { text ->
            val title = getString(R.string.host_refused)
            val content = getString(R.string.string_reason, text)
            TipsNormalDialog(this, title, content)
                .show()
        }
    }

    /**
     * The picker opens on year, month and day from initData or the last pick. Its maxDate is now
     * minus 16 years, so when today is day D of year Y, the latest selectable birthday is day D of
     * year Y-16.
     */
    private fun showBirthdayPicker() {
        val c = Calendar.getInstance()
        c.time = Date()
        // The chosen date is written as dd/MM/yyyy with zero padding and a 1-based month: picking
        // 5 March of year Y gives d=5, m=2 and "05/03/Y". The text is shown, stored in userInfo,
        // pushed to UserManager and sent through saveUserInfo.
        val dateDialog = DatePickerDialog(this, vchat.account.R.style.MyDatePickerDialogTheme, DatePickerDialog.OnDateSetListener { datePicker, y, m, d ->
            day = d
            month = m
            year = y
            var dayStr = String.format("%02d", d)
            var monthStr = String.format("%02d", (m + 1))
            val birthday = "$dayStr/$monthStr/$y"
            user_birthday.text = birthday
            userInfo?.birthday = birthday
            UserManager.getInstance().updateUserInfo(userInfo)
            saveUserInfo()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        // Runs after the dialog was built with today's date, so only maxDate uses the shifted
        // calendar.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 16)
        // The user must be at least 16 years old
        dateDialog.datePicker.maxDate = c.timeInMillis
        dateDialog.updateDate(year, month, day)
        dateDialog.show()
    }

    private fun launchImagePicker() = SingleImagePickerActivity.start(this, REQUEST_CODE_GALLERY)

    private fun launchCamera() = ARouter.getInstance().build("/camera/camera").navigation(this, REQUEST_CODE_CAMERA)

    /**
     * Request 1 is the country selector. The new country is applied only after the user confirms
     * the change tip; it is then stored with forbidUpdateNation = 1 and sent. Results other than
     * RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val tips = TipsDialog.builder()
            tips.setTitle(null)
            tips.setContent(getString(R.string.change_country_tips))
            tips.setOnConfirmListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog?, v: View?): Boolean {
                    data?.getStringExtra("code")
                    data?.getStringExtra("flag")
                    val name = data?.getStringExtra("name")
                    user_nation.text = name
                    user_nation.setTextColor(Color.parseColor("#FF666666"))
                    // The nation id comes from the "nation" extra, or 0 when the extra is absent.
                    userInfo?.nation = data?.getIntExtra("nation", 0)!!
                    userInfo?.forbidUpdateNation = 1
                    UserManager.getInstance().updateUserInfo(userInfo)
                    saveUserInfo()
                    return false
                }
            })
            tips.setCancelText("Cancel")
            tips.setConfirmText("Ok")
            tips.build(this).show()
        }
        if (resultCode == Activity.RESULT_OK) {
           // Camera and gallery both pass the image path to the cropper with a 1:1 aspect ratio.
           // Its result comes back as REQUEST_CODE_CROP.
           if (requestCode == REQUEST_CODE_CAMERA) {
                val cropBuilder = CropImageBuilder.create(this)
                cropBuilder.setResourcePath(data?.getStringExtra("filePath"))
                cropBuilder.setRequestCode(REQUEST_CODE_CROP)
                cropBuilder.setAspectRatio(1f)
                cropBuilder.build().start()
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                val cropBuilder = CropImageBuilder.create(this)
                cropBuilder.setResourcePath(data?.let { SingleImagePickerActivity.getResult(it) })
                cropBuilder.setRequestCode(REQUEST_CODE_CROP)
                cropBuilder.setAspectRatio(1f)
                cropBuilder.build().start()
            } else if (requestCode == REQUEST_CODE_CROP) {
                // Shows the cropped file locally at once, and uploads it through
                // PersonalFillPresenter only if the file exists. Success arrives in
                // uploadAliImgSuccess; uploadAvatarFailed does nothing.
                val savePath = if (data != null) data.getStringExtra("cropimage_savepath") else null
                avatarFile = File(savePath)
                ImageLoaderUtil.getInstance().loadImage("file://$savePath", profile_picture_img)
                if (FileUtils.isFileExists(avatarFile)) {
                    val presenter = getExtendPresenter(PersonalFillPresenter::class.java)
                    presenter?.uploadAvatar(avatarFile)
                }
            } else if (requestCode == IntentUtil.REQUEST_CODE_VIDEO) {
                // 主播视频认证
                if (photoType == PublicContent.recommendVideoType) {
                    // Recommend video: enables the verify view's bottom action, shows the picked
                    // video and starts its upload with false as the second argument. Progress then
                    // comes back through onUploadProgress.
                    if (null != data) {
                        val videoInfo = SingleVideoPickerActivity.getResult(data)
                        LogUtil.d("tomas_profile", "Video record success :" + videoInfo.file)
                        if (videoInfo.file != null) {
                            mPresenter?.setBottomEnabled(true, findViewById(vchat.account.R.id.host_verify_view))
                            findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setRecommendPath(videoInfo)
                            (getExtendPresenter(NewUploadFilePresenter::class.java) as NewUploadFilePresenter).uploadProgessFile(videoInfo, false, photoType)
                        }
                    }
                } else if (photoType == PublicContent.verifyVideoType) {
                    // Verify video: the recorded file is found by IntentUtil rather than read from
                    // data. It is wrapped as a UserBg with type 1 and uploaded with true as the
                    // second argument.
                    val videoInfo = IntentUtil.getRecordedVideo(this, true)
                    if (videoInfo != null) {
                        val userBg = UserBg()
                        userBg.type = 1
                        userBg.file = videoInfo.absolutePath
                        userBg.thumbnail = ""
                        mPresenter?.setBottomEnabled(true, findViewById(vchat.account.R.id.host_verify_view))
                        LogUtil.d("tomas_profile", "Video record success :" + userBg.file)
                        findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setInstroPath(userBg)
                        (getExtendPresenter(NewUploadFilePresenter::class.java) as NewUploadFilePresenter).uploadProgessFile(userBg, true, photoType)
                    }
                } else if (photoType == PublicContent.sayHiType) {
                    // Say-hi media come from the photo wall picker and are uploaded the same way
                    // as the recommend video.
                    if (null != data) {
                        val videoInfo = AutoMsgPhotoWallActivity.getResult(data)
                        LogUtil.d("tomas_profile", "Video record success :" + videoInfo.file)
                        if (videoInfo.file != null) {
                            mPresenter?.setBottomEnabled(true, findViewById(vchat.account.R.id.host_verify_view))
                            findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setAutoPath(videoInfo)
                            (getExtendPresenter(NewUploadFilePresenter::class.java) as NewUploadFilePresenter).uploadProgessFile(videoInfo, false, photoType)
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_WRITE_SAYHI) {
                // A result without data clears the list, which then makes the commit check fail.
                sayHiTexts = if (data != null) data.getStringArrayListExtra("data") else null
            } else if (requestCode == REQUEST_CODE_SELECT_SAYHI) {
                sayHiTemplates = if (data != null) data.getStringArrayListExtra("data") else null
            }
        }
    }

    /**
     * Sends the editable profile fields through the main presenter, posting UpdateUserEvent before
     * the request. A null nickname, profile, interests or lan_key is left out, and so is an empty
     * birthday; sex and nation are always sent. A null userInfo still submits an empty map.
     */
    private fun saveUserInfo() {
        EventBus.getDefault().post(UpdateUserEvent())
        val params = WeakHashMap<String, Any>()
        if (userInfo != null) {
            if (userInfo!!.nickname != null) {
                params["nickname"] = userInfo!!.nickname
            }
            if (userInfo!!.profile != null) {
                params["profile"] = userInfo!!.profile
            }
            if (userInfo!!.userInterests != null) {
                params["user_interests"] = userInfo!!.userInterests
            }
            params["sex"] = userInfo!!.sex
            if (userInfo!!.birthday.isNotEmpty()) {
                params["birthday"] = userInfo!!.birthday
            }
            params["nation"] = userInfo!!.nation
            if (userInfo!!.lan_key != null) {
                params["lan_key"] = userInfo!!.lan_key
            }
        }
        mPresenter?.submitUserInfo(params)
    }

    /**
     * Sends the avatar URL to the server through UpdateUserAvatarTask on runOnIo, separately from
     * saveUserInfo.
     */
    private fun updateUserAvatar(url: String) {
        val params = WeakHashMap<String, String>()
        params["avatar"] = url
        runOnIo(UpdateUserAvatarTask(params))
    }


    /**
     * Upload success callback: path.second is stored as the local avatar value, and path.first is
     * what goes to the server.
     */
    override fun uploadAliImgSuccess(path: Pair<String, String>, type: Int) {
        userInfo?.avatar = path.second
        updateUserAvatar(path.first)
        UserManager.getInstance().updateUserInfo(userInfo)
    }

    /**
     * Runs on the main thread. It reloads userInfo from UserManager, and when MasterVerifyManager
     * reports verified it also enables the verify bottom action and hides the background failure
     * marker. It then reloads the profile and redraws the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoChangeEvent?) {
        userInfo = UserManager.getInstance().userInfo
        Log.e("noel5", "onEvent: UserInfoChangeEvent-->" + JSONUtils.toJson(userInfo))
        if (MasterVerifyManager.getInstance()?.verified == true) {
            mPresenter?.setBottomEnabled(true, findViewById(vchat.account.R.id.host_verify_view))
            user_bg_failed.visibility = View.GONE
        }
        mPresenter?.loadProfile()
        initData()
    }

    /**
     * Draws the review state of the avatar, nickname and profile text from their status fields.
     * Status 1 hides the edit entry (the avatar becomes unclickable) and shows the auditing
     * marker. Status 3 keeps editing available and shows the failure marker. Any other value, or a
     * null userInfo, shows the normal edit state. For status 1 or 3 the avatar is replaced by a
     * placeholder chosen by sex, with 2 selecting the female one.
     */
    private fun refreshStatusViews() {
        if (userInfo != null && 1 == userInfo!!.avatarStatus) {
            if (userInfo!!.sex == 2) {
                ImageLoaderUtil.getInstance().loadImage("res://" + packageName + "/" + R.mipmap.porsche_bg_small_icon_female, profile_picture_img)
            } else {
                ImageLoaderUtil.getInstance().loadImage("res://" + packageName + "/" + R.mipmap.porsche_bg_small_icon_male, profile_picture_img)
            }
            profile_picture_img.isClickable = false
            profile_picture_img.isSelected = false
            iv_auditing?.setVisibility(View.VISIBLE)
            aiv_can_upload_icon?.setVisibility(View.GONE)
            iv_auditing_fail?.setVisibility(View.GONE)
        } else if (userInfo != null && 3 == userInfo!!.avatarStatus) {
            if (userInfo!!.sex == 2) {
                ImageLoaderUtil.getInstance().loadImage("res://" + packageName + "/" + R.mipmap.porsche_bg_small_icon_female, profile_picture_img)
            } else {
                ImageLoaderUtil.getInstance().loadImage("res://" + packageName + "/" + R.mipmap.porsche_bg_small_icon_male, profile_picture_img)
            }
            profile_picture_img.isClickable = true
            profile_picture_img.isSelected = true
            iv_auditing?.setVisibility(View.GONE)
            aiv_can_upload_icon?.setVisibility(View.GONE)
            iv_auditing_fail?.setVisibility(View.VISIBLE)
        } else {
            profile_picture_img.isClickable = true
            profile_picture_img.isSelected = true
            iv_auditing?.setVisibility(View.GONE)
            iv_auditing_fail?.setVisibility(View.GONE)
            aiv_can_upload_icon?.setVisibility(View.VISIBLE)
        }
        if (userInfo != null && 1 == userInfo!!.nicknameStatus) {
            btn_user_name?.setVisibility(View.GONE)
            tv_auditing?.setVisibility(View.VISIBLE)
            tv_auditing_fail?.setVisibility(View.GONE)
        } else if (userInfo != null && 3 == userInfo!!.nicknameStatus) {
            btn_user_name?.setVisibility(View.VISIBLE)
            tv_auditing_fail?.setVisibility(View.VISIBLE)
            tv_auditing?.setVisibility(View.GONE)
        } else {
            tv_auditing?.setVisibility(View.GONE)
            btn_user_name?.setVisibility(View.VISIBLE)
            tv_auditing_fail?.setVisibility(View.GONE)
        }
        if (userInfo != null && 1 == userInfo!!.profileStatus) {
            btn_user_profile?.setVisibility(View.GONE)
            tv_profile_auditing?.setVisibility(View.VISIBLE)
            tv_profile_auditing_fail?.setVisibility(View.GONE)
        } else if (userInfo != null && 3 == userInfo!!.profileStatus) {
            btn_user_profile?.setVisibility(View.VISIBLE)
            tv_profile_auditing_fail?.setVisibility(View.VISIBLE)
            tv_profile_auditing?.setVisibility(View.GONE)
        } else {
            tv_profile_auditing?.setVisibility(View.GONE)
            btn_user_profile?.setVisibility(View.VISIBLE)
            tv_profile_auditing_fail?.setVisibility(View.GONE)
        }
    }


    /**
     * Fill start and avatar upload failure cause no UI change here.
     */
    override fun onFillStart() {
    }

    override fun uploadAvatarFailed() {
    }

    /**
     * Type 1, which onVerifyCommitSuccess posts, resets the verification section to empty and
     * disables its bottom action. Any other type, or a null event, shows the status view and
     * reloads verify info from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerifyChangEvent?) {
        LogUtil.i("tomas_verify", event?.type.toString())
        if (event != null && event.type == 1) {
            mPresenter?.setBottomEnabled(false, findViewById(vchat.account.R.id.host_verify_view))
            user_bg_failed.visibility = View.GONE
            host_verify_status_view.visibility = View.GONE
            host_verify_view.resetView()
        } else {
            host_verify_status_view.visibility = View.VISIBLE
            mPresenter?.loadVerifyInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Copies the given user info into UserManager and redraws the status markers.
     */
    override fun updateUserInfoUI(userInfo: UserInfo?) {
        UserManager.getInstance().updateUserInfo(userInfo)
        refreshStatusViews()
    }

    override fun onBackPressed() {
        if (!confirmDiscardChanges()) {
            super.onBackPressed()
        }
    }

    /**
     * Status 2 or 3 reveals the status view. Status 3 with a "background" refuse key also shows
     * the background failure marker. The say-hi lists are replaced by the server's, including any
     * the user chose earlier on this screen.
     */
    override fun onGetVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo?) {
        this.verifyInfo = verifyInfo
        if (verifyInfo != null) {
            updateVerifyBean.recommend_video = verifyInfo.recommend_video
            updateVerifyBean.recommend_video_thumb = verifyInfo.recommend_video_thumb
            updateVerifyBean.verify_video = verifyInfo.verify_video
            updateVerifyBean.verify_video_thumb = verifyInfo.verify_video_thumb
            updateVerifyBean.say_hi_file = verifyInfo.say_hi_file
            updateVerifyBean.say_hi_thumb = verifyInfo.say_hi_thumb
            updateVerifyBean.say_hi_isvideo = verifyInfo.say_hi_type == 2
            updateVerifyBean.say_hi_type = verifyInfo.say_hi_type
            updateVerifyBean.say_hi_size = verifyInfo.say_hi_size
            updateVerifyBean.say_hi_duration = verifyInfo.say_hi_duration
            if (verifyInfo.verify_status == 3 || verifyInfo.verify_status == 2) {
                host_verify_status_view.visibility = View.VISIBLE
            }
            if (verifyInfo.verify_status == 3 && verifyInfo.reasonBean?.refuse_keys?.contains("background") == true) {
                user_bg_failed.visibility = View.VISIBLE
            }

            findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setVerifyInfo(verifyInfo)
            findViewById<HostVerifyStatusView>(vchat.account.R.id.host_verify_status_view).setVerifyInfo(verifyInfo)

            sayHiTemplates = verifyInfo.say_hi_diy_template
            sayHiTexts = verifyInfo.say_hi_diy_text
        }
    }

    override fun onVerifyError() {
        host_verify_view?.showVerifyError()
    }

    /**
     * On a verify request error, the view is redrawn from the last loaded verifyInfo, if there is
     * one.
     */
    override fun onError() {
        if (verifyInfo != null) {
            host_verify_view.setVerifyInfo(verifyInfo!!)
        }
    }

    /**
     * The bottom action is enabled even when no organization name is returned.
     */
    override fun onGetOriganName(organizationName: String?) {
        organizationName?.let {
            host_verify_view.setOriganizationName(organizationName)
        }
        host_verify_view.setBottomEnable(true)
    }

    /**
     * Clears the pending and verified state and posts VerifyChangEvent(1). This activity's own
     * handler receives it and resets the verification section.
     */
    override fun onVerifyCommitSuccess() {
        MasterVerifyManager.getInstance()?.pending = false
        MasterVerifyManager.getInstance()?.updateVerified(false)
        EventBus.getDefault().post(VerifyChangEvent(1))
    }

    override fun onUploadComplete(localPath: String, url: String) {

    }

    /**
     * A status of 100 marks the verification as pending in MasterVerifyManager. item.type selects
     * which pair of fields in updateVerifyBean receives the uploaded file and thumbnail, and
     * say-hi items also copy type, duration and size. Items without a userBg change no fields but
     * still update the view.
     */
    override fun onUploadProgress(item: UploadFileContract.Item) {
        uploadItem = item
        LogUtil.i("tomas_profile", item.status.toString())
        if (item.status ==100) {
            MasterVerifyManager.getInstance()?.pending = true
        }
        if (item.type == PublicContent.recommendVideoType) {
            val userBg = item.userBg
            if (userBg != null) {
                updateVerifyBean.recommend_video = userBg.file.toString()
                updateVerifyBean.recommend_video_thumb = userBg.thumbnail.toString()
            }
        } else if (item.type == PublicContent.verifyVideoType) {
            val userBg = item.userBg
            if (userBg != null) {
                updateVerifyBean.verify_video = userBg.file.toString()
                updateVerifyBean.verify_video_thumb = userBg.thumbnail.toString()
            }
        } else if (item.type == PublicContent.sayHiType) {
            val userBg = item.userBg
            if (userBg != null) {
                updateVerifyBean.say_hi_file = userBg.file.toString()
                updateVerifyBean.say_hi_thumb = userBg.thumbnail.toString()
                updateVerifyBean.say_hi_isvideo = userBg.type == 1
                updateVerifyBean.say_hi_type = userBg.type
                updateVerifyBean.say_hi_duration = item.duration
                updateVerifyBean.say_hi_size = item.size

                findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setAutoPath(userBg)
            }
        }
        findViewById<HostVerifyView>(vchat.account.R.id.host_verify_view).setData(item)
    }
}
