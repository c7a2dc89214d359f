/*
 * Drives the screen where users edit their own profile: the avatar, a photo wall and a
 * self-introduction. The main presenter loads the profile, and showUserInfo uses it to show or
 * hide each section. Avatar taps go to AvatarSelectHelper, which hands the chosen file to the
 * extra PersonalFillPresenter for upload. That upload reports back through uploadAliImgSuccess or
 * uploadAvatarFailed. Photo-wall taps go to UploadPhotoHelper, whose callbacks refresh the wall
 * and send the whole background list to the main presenter. Self-intro edits come back through
 * onActivityResult.
 */
package vchat.account.login.editinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.account.R
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.editinfo.photowall.AvatarSelectHelper
import vchat.account.login.editinfo.photowall.PhotoWallEditView
import vchat.account.login.editinfo.photowall.UploadPhotoHelper
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg
import vchat.common.greendao.user.UserSelfIntro
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.web.WebUtil
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ConfirmDialog

private const val TAG = "SelfInfoEditFragment"

class SelfInfoEditFragment : ForegroundFragment<SelfInfoEditContract.IPresenter>(), SelfInfoEditContract.IView, PersonalFillContract.View {

    /**
     * These stay null until init or onViewCreated assigns them, and every use is a safe call, so
     * an event that arrives earlier is dropped.
     */
    private var uploadPhotoHelper: UploadPhotoHelper? = null
    private var avatarSelectHelper: AvatarSelectHelper? = null
    private var infoEditHelper: InfoEditHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_self_info_edit
    }


    override fun init(view: View?) {
        avatarSelectHelper = AvatarSelectHelper(
            activity,
            object : AvatarSelectHelper.ISelectCallback {
                // The file goes to the PersonalFillPresenter registered in
                // onCreateExtendPresenters; if that lookup returns null, the selection is silently
                // discarded.
                override fun onAvatarSelected(avatarFile: File, userBg: UserBg, type: Int) {
                    (getExtendPresenter(PersonalFillPresenter::class.java)
                        ?: return).uploadAvatar(avatarFile)
                }

                override fun onVerifyRequired() {
                    ConfirmDialog.Builder().run {
                        setContentRes(R.string.upload_avatar_identity_tips)
                        setConfirmText(R.string.go_identity)
                        setListener(object : ConfirmDialog.OnClickListener {
                            override fun onButtonClick(
                                dialog: ConfirmDialog,
                                v: View?, index: Int
                            ) {
                                dialog.dismissAllowingStateLoss()
                                // Only index 1 leads anywhere; any other index just closes the
                                // dialog, and the verification URL from config opens only when it
                                // is non-null and non-empty.
                                if (index == 1) {
                                    val verify_center = ConfigManager.getInstance().getConfigInfo().h5.verify_center
                                    if(verify_center!=null&&verify_center.isNotEmpty()){

                                        WebUtil.openUrl(activity, "", verify_center)
                                    }
                                }
                            }
                        })
                        build()
                    }.show(childFragmentManager)
                }

            })
        uploadPhotoHelper = UploadPhotoHelper(
            activity,
            object : UploadPhotoHelper.IUploadCallback {
                // The wall is updated before getUserBgList is read, so the list sent under
                // "background" already holds the new photo; the server receives the full list, not
                // just the changed slot.
                override fun onPhotoUploaded(url: String, userBg: UserBg, position: Int) {
                    requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).updatePhoto(userBg, position)
                   mPresenter.updateUserInfo("background", requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).getUserBgList())
                }

                // Same order as for uploads: the photo is removed from the wall first, so the list
                // sent afterwards no longer contains it.
                override fun onPhotoDeleted(photo: UserBg?, position: Int) {
                    requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).deletePhoto(photo, position)
                    mPresenter.updateUserInfo("background", requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).getUserBgList())
                }

            })
        // The loaded profile comes back through showUserInfo.
        mPresenter.loadUserInfo()
    }


    /**
     * The pair's second value is what the screen shows and its first is what the server stores
     * under "avatar"; if infoEditHelper is not created yet, only the server update happens.
     */
    override fun uploadAliImgSuccess(path: Pair<String, String>, type: Int) {
        LogUtil.i(TAG, "uploadAliImgSuccess() first== ${path.first}  second== ${path.second}")
        // 用oss地址更新界面
        infoEditHelper?.setAvatar(path.second)
        // 更新服务器的数据
        mPresenter.updateUserInfo("avatar", path.first)
    }

    override fun uploadAvatarFailed() {
        LogUtil.i(TAG, "uploadAvatarFailed()")
        CommonToast.toast(R.string.upload_avatar_failed)
    }


    override fun onFillStart() {
    }

    override fun createPresenter(): SelfInfoEditContract.IPresenter {
        return SelfInfoEditPresenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(PersonalFillPresenter())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i(TAG, "onActivityResult() requestCode== $requestCode resultCode== $resultCode")
        // Request code 600 with RESULT_OK is treated as an edited self-intro; the early return
        // keeps this result from reaching the two helpers.
        if (resultCode == Activity.RESULT_OK && requestCode == 600) {
            val extra = data?.getParcelableExtra<UserSelfIntro>("extra_key_data")
            extra?.let {
                // The picture list is copied into a new ArrayList, so a null intro_pics is sent as
                // an empty list rather than null.
                val intro_pics = ArrayList<String>().apply {
                    it.intro_pics?.let {
                        addAll(it)
                    }
                }
                val userSelfIntro = UserSelfIntro(it.intro_text, intro_pics, it.status)
                mPresenter?.updateUserInfo("self_intro", userSelfIntro)
            }
            // This gets the extra as parsed, even when it is null because the intent or its extra
            // was missing.
            infoEditHelper?.updateSelfIntro(extra)
            return
        }
        // Every other result goes to both helpers in turn: the avatar helper first, then the photo
        // helper.
        avatarSelectHelper?.handleActivityResult(requestCode, resultCode, data)
        uploadPhotoHelper?.handleActivityResult(requestCode, resultCode, data)
    }


    fun onSaveUserInfo() {
        LogUtil.i(TAG, "onSaveUserInfo()")
        // Sends the edited profile through the presenter; the field updates above only change
        // individual values.
        mPresenter.uploadUserInfo()
    }

    override fun showVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        LogUtil.i(TAG, "onVerifyInfoSuccess() verify_status== ${verifyInfo.verify_status}")
        infoEditHelper?.onVerifyInfoSuccess(verifyInfo)
    }

    override fun setSaveVisible(visible: Boolean) {
        LogUtil.i(TAG, "setSaveVisible() visible== $visible")
        val activity = activity
        // The call is forwarded only when the host is SelfInfoEditActivity; under any other host
        // it is ignored.
        if (activity != null && activity is SelfInfoEditActivity)
            activity.setSaveVisible(visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化照片墙控件
        requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).registerCallback(
            { userBg: UserBg, i: Int ->
                LogUtil.i(TAG, "clickAvatar() position== $i")
                // The four lambdas are, in order, avatar tap, add-photo tap, photo tap and delete
                // tap; each passes the slot's UserBg and position to its helper.
                avatarSelectHelper?.clickAvatar(userBg, i)
            },
            { userBg: UserBg, i: Int ->
                LogUtil.i(TAG, "clickAddPhoto() position== $i")
                uploadPhotoHelper?.onAddPhotoClick(userBg, i)
            },
            { userBg: UserBg, i: Int ->
                LogUtil.i(TAG, "clickPhoto() position== $i")
                uploadPhotoHelper?.onPhotoClick(userBg, i)
            },
            { userBg: UserBg, i: Int ->
                LogUtil.i(TAG, "clickDeletePhoto() position== $i")
                uploadPhotoHelper?.onDeletePhotoClick(userBg, i)
            })

        // This is built from the view passed in plus the main presenter; until this line, calls
        // such as setAvatar and updateUserInfo on it are skipped.
        infoEditHelper = InfoEditHelper(context, view, mPresenter)
    }




    override fun onResume() {
        super.onResume()
        val activity = activity
        // The result is set to OK on every resume, so the caller sees RESULT_OK once this screen
        // has been shown, whether or not anything was saved.
        activity?.setResult(Activity.RESULT_OK)
        LogUtil.i(TAG, "onResume()")
    }

    override fun showUserInfo(userInfo: UserInfo) {
        LogUtil.i(TAG, "updateUserInfo() userInfo== $userInfo")
        // Female users, and users whose displayTaskTip is not 1, never see the avatar prompt; for
        // everyone else, avatarStatus decides.
        if (userInfo.isFemaleUser() || userInfo.displayTaskTip != 1) {
            // 隐藏上传头像UI
            requireView().findViewById<ConstraintLayout>(R.id.self_info_avatar_layout)
                .setVisibility(View.GONE)
        } else {
            val avatarStatus = userInfo.avatarStatus
            when (avatarStatus) {
                0 -> {
                    // 显示上传头像UI
                    requireView().findViewById<ConstraintLayout>(R.id.self_info_avatar_layout)
                        .setVisibility(View.VISIBLE)
                }

                // With status 3, the prompt shows only for the default image: an avatar ending in
                // "/avatar/default.png" gives VISIBLE, and any other URL gives GONE.
                3 -> {
                    val avatar = userInfo.avatar
                    val replace = avatar.endsWith("/avatar/default.png")
                    requireView().findViewById<ConstraintLayout>(R.id.self_info_avatar_layout)
                        .setVisibility(if (replace) View.VISIBLE else View.GONE)
                }

                else -> {
                    // 隐藏上传头像UI
                    requireView().findViewById<ConstraintLayout>(R.id.self_info_avatar_layout)
                        .setVisibility(View.GONE)
                }
            }
        }

        // The photo wall needs all three conditions: not female, displayTaskTip 1 and
        // background_status 2; for example, background_status 1 hides it even when the other two
        // hold.
        if (userInfo.isFemaleUser() || userInfo.displayTaskTip != 1 || userInfo.background_status != 2) {
            // 隐藏照片墙UI
            requireView().findViewById<View>(R.id.self_info_photo_wall_layout)
                .setVisibility(View.GONE)
        } else {
            // 显示照片墙UI

            requireView().findViewById<View>(R.id.self_info_photo_wall_layout)
                .setVisibility(View.VISIBLE)
        }
        // The wall receives the profile whether or not its layout is visible.
        requireView().findViewById<PhotoWallEditView>(R.id.self_info_photo_wall_view).updateUserInfo(userInfo)
        infoEditHelper?.updateUserInfo(userInfo)
        // The listener captures the userInfo from this call, so a tap checks the avatarStatus seen
        // at the last refresh.
        infoEditHelper?.registerAvatarChangeListener {
            LogUtil.i(TAG, "clickAvatar")
            if (userInfo.avatarStatus == 1) {
                // 不能修改
                CommonToast.toast(R.string.text_edit_info_cannot_edit)
            } else {
                // The current avatar is wrapped as slot 0, which is the same position the photo
                // wall's avatar tap uses.
                val userBg = UserBg(0, userInfo.avatar)
                avatarSelectHelper?.clickAvatar(userBg, 0)
            }
        }
    }
}
