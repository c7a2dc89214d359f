/*
 * Shows a user's photo wall in a contact detail screen and, when the wall view ends up with no
 * children, an empty state that adds an upload prompt and button only for the logged-in user's own
 * profile. updateUser may arrive before the view exists, so it always stores the user in
 * pendingUser and touches views only once viewCreated is true; onViewCreated then replays the
 * stored user. Clicking the upload button opens the "/self/info/edit" route through ARouter with
 * request code 1. No presenter is created.
 */
package vchat.contacts.detailv2.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.contacts_detail_photo_wall_fragment.*
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.contacts.R
import vchat.contacts.detailv2.components.IComponentCommunicate

class ContactsPhotoWallFragment : ForegroundFragment<ForegroundPresenter<ForegroundView>>(),
    IComponentCommunicate, View.OnClickListener {

    /**
     * True between onViewCreated and onDestroyView; the synthetic view references are touched only
     * while this holds.
     */
    private var viewCreated = false
    /**
     * Last user given to updateUser, kept across view recreation so onViewCreated can redraw it;
     * null until the first call.
     */
    private var pendingUser: User? = null

    override fun getLayoutId(): Int {
        return R.layout.contacts_detail_photo_wall_fragment
    }

    override fun init(view: View?) {
    }

    override fun createPresenter(): ForegroundPresenter<ForegroundView>? = null

    override fun updateUser(user: User) {
        LogUtil.log("ContactsPhotoWall", "updateUser()")

        // Stored before the view check so a call that arrives early is not lost.
        pendingUser = user

        if (!viewCreated) {
            return
        }

        // The wall's child count after this call picks the branch below: any child hides all four
        // empty-state views and removes the button listener.
        contacts_detail_photo_wall_view.setPhotoData(user)

        if (contacts_detail_photo_wall_view.childCount > 0) {
            // 有照片墙
            contacts_detail_no_photo_img_view.visibility = View.GONE
            contacts_detail_no_photo_tips_view.visibility = View.GONE
            contacts_detail_guide_upload_tips_view.visibility = View.GONE
            contacts_detail_guide_upload_btn_view.visibility = View.GONE
            contacts_detail_guide_upload_btn_view.setOnClickListener(null)
        } else {
            // 没有照片墙, 判断是否是本人

            val userId = user.userId

            // The shown user counts as the owner only when the ids match; with no logged-in user
            // (null userInfo) the visitor branch is taken.
            val userInfo = UserManager.getInstance().userInfo

            if (userInfo != null && userId == userInfo.userId) {
                // 是本人
                contacts_detail_no_photo_img_view.visibility = View.VISIBLE
                contacts_detail_no_photo_tips_view.visibility = View.VISIBLE
                contacts_detail_guide_upload_tips_view.visibility = View.VISIBLE
                contacts_detail_guide_upload_btn_view.visibility = View.VISIBLE
                // Only the owner's empty wall gets a listener; both other branches set it to null,
                // so a redraw for another user leaves no click handler behind.
                contacts_detail_guide_upload_btn_view.setOnClickListener(this@ContactsPhotoWallFragment)
            } else {
                // 不是本人
                contacts_detail_no_photo_img_view.visibility = View.VISIBLE
                contacts_detail_no_photo_tips_view.visibility = View.VISIBLE
                contacts_detail_guide_upload_tips_view.visibility = View.GONE
                contacts_detail_guide_upload_btn_view.visibility = View.GONE
                contacts_detail_guide_upload_btn_view.setOnClickListener(null)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        // The upload button is the only view this fragment registers itself on.
        if (v.id == R.id.contacts_detail_guide_upload_btn_view) {
            if (activity == null || activity?.isFinishing == true) {
                return
            }

            if (activity == null || activity?.isDestroyed == true) {
                return
            }

            // Reached only after the checks above rule out a missing, finishing or destroyed
            // activity; the host activity receives the result for request code 1.
            ARouter.getInstance()
                .build("/self/info/edit")
                .navigation(activity, 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops later updateUser calls from touching the released views until the view is created
        // again.
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated = true

        // With no earlier updateUser call nothing is drawn here.
        pendingUser?.run {
            updateUser(this)
        }

    }
}
