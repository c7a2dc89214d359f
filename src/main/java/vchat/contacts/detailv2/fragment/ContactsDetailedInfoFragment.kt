/*
 * Fills a profile detail screen from one User. updateUser stores the user and, once the view
 * exists, hides the empty page, refreshes each section and then posts a check that brings the
 * empty page back if no child of the parent layout is visible. A user that arrives before
 * onViewCreated is kept in the user field and replayed there. mIsViewCreated gates view access and
 * is cleared in onDestroyView. Owner-only behaviour is chosen by comparing the user's id with the
 * logged-in user's id from UserManager, and edit actions route to the profile editor with request
 * code 1.
 */
package vchat.contacts.detailv2.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.Locale
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.util.ScreenUtil
import vchat.common.util.TagUtils
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout
import vchat.common.widget.user.SelfIntroView
import vchat.contacts.R
import vchat.contacts.detailv2.components.IComponentCommunicate

/**
 * Shows the profile detail sections for one user, supplied through updateUser, and falls back to
 * an empty page when no section is visible.
 */
class ContactsDetailedInfoFragment : ForegroundFragment<ForegroundPresenter<ForegroundView>>(),
    IComponentCommunicate {

    companion object {

        /**
         * Shared by all instances and used only by updateBasicInfo; for example, a birthday in
         * milliseconds falling on the first of May 1990 is shown as 1990.05.01.
         */
        private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    }


    /**
     * Both paddings stay 0 until init runs, so tag views built before that would have no padding;
     * createTagView reads them for every tag.
     */
    private var verticalPadding: Int = 0
    private var horizontalPadding: Int = 0

    /**
     * Latest user passed to updateUser, kept even while there is no view so onViewCreated can
     * replay it.
     */
    private var user: User? = null

    /**
     * Readable from outside but only this class changes it: true between onViewCreated and
     * onDestroyView.
     */
    var mIsViewCreated: Boolean = false
        private set

    override fun getLayoutId(): Int {
        return R.layout.contacts_detailed_info_fragment
    }

    /**
     * Converts the tag paddings from dp to pixels once; vertical is 5dp and horizontal 18dp.
     */
    override fun init(rootView: View?) {
        verticalPadding = ScreenUtil.dp2pxDefault(5f)
        horizontalPadding = ScreenUtil.dp2px(18f)
    }

    /**
     * Scans only the direct children of the parent layout and stops at the first VISIBLE one, so
     * one visible section is enough to return true; with no children it returns false.
     */
    private fun hasVisibleChild(): Boolean {
        var allChildVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.detailed_info_parent_view).apply {
            for (i in 0 until childCount) {
                val child = requireView().findViewById<ConstraintLayout>(R.id.detailed_info_parent_view).getChildAt(i)
                if (child?.visibility == View.VISIBLE) {
                    allChildVisible = true
                    break
                }
            }
        }
        LogUtil.log("ContactsDetailedInfo", "checkAtLeastChildVisible() allChildVisible== $allChildVisible")
        return allChildVisible
    }

    /**
     * Builds one pill-shaped tag label; every tag section uses it, so changing it restyles
     * interests, mating types and self labels together.
     */
    private fun createTagView(title: String?): View {
        return TextView(context).apply {
            text = title
            setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_313332, null))
            textSize = 12F
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
        }
    }

    /**
     * Interest ids are turned into display names first; a null or empty result hides the whole
     * interests group. Otherwise a fresh adapter replaces the previous one, so repeated updates do
     * not add tags to old ones.
     */
    private fun updateInterests(user: User) {
        val interests = TagUtils.tagIdsToNames(user.interests)
        if (interests.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_interests_group).visibility = View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_interests_content_view).adapter =
                object : TagAdapter<String>(interests.asList()) {
                    override fun getView(parent: FlowLayout?, position: Int, content: String?): View {
                        return createTagView(content)
                    }
                }
            requireView().findViewById<Group>(R.id.detailed_info_interests_group).visibility = View.VISIBLE
        }
    }

    /**
     * Never changes visibility; it only picks the text. An empty sign shows one fixed prompt on
     * the user's own profile and another on anyone else's.
     */
    private fun updateSign(user: User) {
        if (user.sign.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_personal_sign_content).apply {
                val userId = user.userId
                text = if (userId == UserManager.getInstance().userInfo?.userId)
                    "快填写你的个性签名吧" else "TA还没有填写个性签名"
            }
        } else requireView().findViewById<AppCompatTextView>(R.id.detailed_info_personal_sign_content).text = user.sign

    }

    /**
     * Same pattern as updateInterests but uses the mating types as given, without any id-to-name
     * conversion.
     */
    private fun updateMatingType(user: User) {
        if (user.matingType.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_mate_type_group).visibility = View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_mate_type_content_view).adapter =
                object : TagAdapter<String>(user.matingType.asList()) {
                    override fun getView(parent: FlowLayout?, position: Int, content: String?): View {
                        return createTagView(content)
                    }
                }
            requireView().findViewById<Group>(R.id.detailed_info_mate_type_group).visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern again for self labels: null or empty hides the label group, otherwise a new
     * adapter is installed and the group is shown.
     */
    private fun updateSelfLabel(user: User) {
        if (user.selfLabel.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_label_group).visibility = View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_label_content_view).adapter = object :
                TagAdapter<String>(user.selfLabel.asList()) {
                override fun getView(parent: FlowLayout?, position: Int, content: String?): View {
                    return createTagView(content)
                }
            }
            requireView().findViewById<Group>(R.id.detailed_info_label_group).visibility = View.VISIBLE
        }
    }

    override fun updateUser(user: User) {
        this.user = user

        LogUtil.log("ContactsDetailedInfo", "updateUser()")

        // Before the view exists the user is only stored; onViewCreated calls back in with it.
        if (!mIsViewCreated) {
            return
        }
        // Hides any empty page left from an earlier call before the sections are refreshed, so the
        // posted check below starts from a cleared state.
        setEmptyPageViewVisible(user, false)
        updateSelfLabel(user)
        updateInterests(user)
        updateMatingType(user)
        updateBasicInfo(user)
        updateSign(user)
        updateSelfIntro(user)
        updateEditButtonsVisibility(user)

        // After layout, show the empty page if no section ended up visible
        requireView().findViewById<AppCompatTextView>(R.id.detailed_info_title_view).post {
            // The view may have been destroyed before the posted block runs, so the flag is
            // checked again before requireView is reached.
            if (mIsViewCreated && !hasVisibleChild()) {
                setEmptyPageViewVisible(user, true)
            }
        }
    }

    /**
     * Acts on every view referenced by the edit group rather than on the group itself; the choice
     * is made again for each view, with the same result for all of them.
     */
    private fun updateEditButtonsVisibility(user: User) {
        val group = requireView().findViewById<Group>(R.id.edit_self_info_type_group)
        val viewIds = group.referencedIds
        viewIds?.forEach {
            // On the user's own profile each view is set to VISIBLE; otherwise it is set to GONE.
            view?.findViewById<View>(it)?.apply {
                val visible = visibility
                visibility = run {
                    val userId = user.userId
                    if (userId == UserManager.getInstance().userInfo?.userId)
                        View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Passing false hides all four empty-page views and drops the button's click listener. Passing
     * true always shows the image and tip; the fill-in guide text and button appear only on the
     * user's own profile.
     */
    private fun setEmptyPageViewVisible(user: User, visible: Boolean) {
        LogUtil.log("ContactsDetailedInfo", "setEmptyPageViewVisible() visible== $visible")

        if (!visible) {
            requireView().findViewById<AppCompatImageView>(R.id.detailed_no_info_img_view).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_no_info_tips_view).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_tips_view).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).setOnClickListener(null)
            return
        }
        val userId = user.userId
        if (userId == UserManager.getInstance().userInfo?.userId) {
            requireView().findViewById<AppCompatImageView>(R.id.detailed_no_info_img_view).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_no_info_tips_view).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_tips_view).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).visibility =
                View.VISIBLE
            // Opens the profile editor for a result with request code 1, but only while the host
            // activity is present and neither finishing nor destroyed.
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).setOnClickListener {
                if (activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed) {
                    ARouter.getInstance().build("/self/info/edit")
                        .navigation(activity, 1)
                }
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.detailed_no_info_img_view).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_no_info_tips_view).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_tips_view).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).setOnClickListener(null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBasicInfo(user: User) {
        // Only a positive timestamp is formatted; 0 or a negative value shows the fixed
        // placeholder text.
        if (user.birthdayTime > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_detailed_info_birthday_content).text =
                dateFormat.format(user.birthdayTime)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_detailed_info_birthday_content).text = "保密"
        }
        // Height and weight get a unit appended, so a height of "170" is shown as "170cm"; an
        // empty or null value shows the placeholder instead.
        if (TextUtils.isEmpty(user.height)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_stature_content).text = "保密"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_stature_content).text = user.height + "cm"
        if (TextUtils.isEmpty(user.weight)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_weight_content).text = "保密"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_weight_content).text = user.weight + "kg"
        if (TextUtils.isEmpty(user.figure)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_figure_content).text = "保密"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_figure_content).text = user.figure
        if (TextUtils.isEmpty(user.maritalStatus)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_emotional_content).text = "保密"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_emotional_content).text = user.maritalStatus
        if (TextUtils.isEmpty(user.education)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_education_content).text = "保密"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_education_content).text = user.education
        // Profession and hometown each fall back to their own placeholder text, not the one used
        // by the fields above.
        if (TextUtils.isEmpty(user.profession)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_profession_content).text = "其他"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_profession_content).text = user.profession
        // Only the province decides between placeholder and address. When it is set, empty parts
        // are dropped before joining, so province "A", city null and area "C" give "A C".
        if (TextUtils.isEmpty(user.province)) {
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_hometown_content).text = "未设置"
        } else
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_hometown_content).text =
                listOf(user.province, user.city, user.area).filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    /**
     * Marks the intro view with source 1 before showing the intro, then passes whether the profile
     * belongs to the logged-in user.
     */
    private fun updateSelfIntro(user: User) {
        requireView().findViewById<SelfIntroView>(R.id.detailed_info_self_intro_content).setFrom(1)
        requireView().findViewById<SelfIntroView>(
            R.id.detailed_info_self_intro_content
        ).showIntro(user.selfIntro, user.userId == UserManager.getInstance().userInfo?.userId)
    }

    /**
     * Only the flag is reset; the stored user stays so that a recreated view can show it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later updateUser calls and already-posted checks skip touching the
        // view.
        mIsViewCreated = false
    }

    /**
     * setListener runs after the replay, and on every view creation, because the click listeners
     * belong to the new view instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before replaying the stored user, or updateUser returns early.
        mIsViewCreated = true
        if (user != null) {
            updateUser(user!!)
        }

        setListener()
    }

    override fun createPresenter(): ForegroundPresenter<ForegroundView>? {
        // No presenter; all data comes in through updateUser.
        return null
    }

    /**
     * Gives every view referenced by the edit group the same click action: open the profile editor
     * with request code 1. The listener is attached whatever the profile owner;
     * updateEditButtonsVisibility sets these views to GONE on other users' profiles, and a GONE
     * view does not receive clicks.
     */
    private fun setListener() {
        val group = requireView().findViewById<Group>(R.id.edit_self_info_type_group)
        val viewIds = group.referencedIds

        viewIds?.forEach {
            view?.findViewById<View>(it)?.setOnClickListener {
                ARouter.getInstance().build("/self/info/edit")
                    .navigation(activity, 1)
            }
        }
    }
}
