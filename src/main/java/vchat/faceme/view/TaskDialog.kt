/*
 * Shows a centered dialog with two tabs: a task list and a seven-day sign-in calendar. The
 * companion show() packs the lists into arguments. onCreate reads them back and picks the starting
 * tab, and onViewCreated builds the list, the tabs and the calendar. Task clicks go through
 * turnPage, which routes by btnLink. A sign-in goes from sign() to the presenter, which reports
 * back through onSignInSuccess or onSignInFailed. Every close made through
 * dismissAllowingStateLoss runs the callback registered with reg().
 */
package vchat.faceme.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.analytics.Analytics
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.provider.PageNavigation
import vchat.common.recycler.BindAdapter
import vchat.common.recycler.BindViewHolder
import vchat.common.recycler.BaseBindAdapter
import vchat.common.web.view.WebActivity
import vchat.common.widget.SignInItemView
import vchat.faceme.R
import vchat.faceme.contract.TaskDialogContract
import vchat.faceme.presenter.TaskDialogPresenter

class TaskDialog : CenterFragmentDialog<TaskDialogContract.Presenter>(), TaskDialogContract.View {
    /**
     * These route keys are compared with TaskItemData.btnLink in turnPage; a link equal to one of
     * them opens an in-app page instead of a web page.
     */
    val USER_NEWS = "user_news" //我的动态

    val MESSAGE = "message" //消息

    val MAIN_TAB = "index" //主页tab

    val SELF_INFO_EDIT = "user_profile" //编辑资料页面

    val MESSAGE_NEWS = "message_news"

    /**
     * Binds one task row. Only task_btn is registered for clicks, and those clicks reach the
     * listener set in onViewCreated, which passes the row's item to turnPage.
     */
    private val mAdapter = object: BindAdapter<TaskItemData>() {
        override fun getLayoutId(): Int {
            return R.layout.view_taskitem
        }

        override fun bind(holder: BindViewHolder<TaskItemData>, item: TaskItemData, position: Int) {
            holder.addOnClickListener(R.id.task_btn)
            holder.getView<FaceImageView>(R.id.task_logo).setImageUrl(item.icon)
            holder.setText(vchat.video.R.id.task_title, item.name)
            holder.setText(R.id.task_des, item.desc)
            holder.setText(R.id.task_btn, item.btnText)
            holder.setText(R.id.task_reward, "+${item.awardNum}")
            // Both branches set visibility, so a recycled row cannot keep a stale state. For
            // example, awardNum 0 hides the reward text and the diamond icon, while awardNum 5
            // shows "+5" with the icon.
            if (item.awardNum <= 0) {
                holder.getView<AppCompatTextView>(R.id.task_reward).visibility = View.GONE
                holder.getView<AppCompatImageView>(R.id.task_diamond).visibility = View.GONE
            } else {
                holder.getView<AppCompatTextView>(R.id.task_reward).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.task_diamond).visibility = View.VISIBLE
            }
        }
    }
    /**
     * Filled in onCreate from the "task_list" argument. It stays null when show() was given a null
     * or empty list.
     */
    var tasks: List<TaskItemData>? = null

    var signInInfo: List<SignInItemData>? = null

    /**
     * signDiamond and signDay are set by resetSignInUi from today's entry, and sign() sends them.
     * signDay is 1-based, so today as the third entry gives 3.
     */
    var signDiamond = 0

    var signDay = 0

    /**
     * Read with getBoolean in onCreate, so a missing argument gives false rather than null.
     */
    var isMineSignIn: Boolean? = false

    /**
     * Selects the visible tab. initTabStatus sets it first, the title clicks toggle it, and
     * resetLayout draws from it.
     */
    var isSignInShow = false

    /**
     * Called after every dismissAllowingStateLoss, which covers the close button, navigation and a
     * successful sign-in.
     */
    var dismissCallback:(() -> Unit)? = null

    fun reg(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    /**
     * True only when the list exists, is non-empty and every entry has hasSign == 1. For example,
     * hasSign values [1, 1, 0] give false, and a null list gives false.
     */
    fun signedAll(): Boolean {
        signInInfo?.let { data ->
            if (data.isEmpty()) {
                return false
            }
            for (entry in data) {
                if (entry.hasSign != 1) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * True when any entry flagged as today is signed. A null or empty list gives false.
     */
    fun signedToday(): Boolean {
        signInInfo?.let { data ->
           for (entry in data) {
              if (entry.isToday() == 1 && entry.hasSign == 1) {
                  return true
              }
           }
        }
        return false
    }

    /**
     * Example: isMineSignIn false, three tasks and seven sign-in entries with today already signed
     * make the whole condition false, so the task tab opens.
     */
    private fun initTabStatus() {
        // Sign-in tab starts selected when signin_mine was requested, when both lists are
        // non-empty and today is not yet signed, or when the task list is missing or empty. Lists
        // passed through show() are never empty, so a missing list is null here.
        isSignInShow = if ((isMineSignIn == true || (tasks?.isNotEmpty() == true && signInInfo?.isNotEmpty() == true && !signedToday())) || tasks.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * sign() and onViewCreated call through mPresenter. onSignInSuccess shows its follow-up dialog
     * only when this is a TaskDialogPresenter.
     */
    override fun createPresenter(): TaskDialogContract.Presenter {
        return TaskDialogPresenter();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("alex_task", "onCreate")
        // With no arguments both lists stay null and initTabStatus is not run, so isSignInShow
        // keeps its initial false.
        arguments?.let {
            tasks = it.getParcelableArrayList("task_list")
            tasks?.let {
                if (it.isNotEmpty()) {
                    // The names are joined with a trailing comma each, so tasks "a" and "b" are
                    // reported as "a,b,".
                    val sb = StringBuilder()
                    for (td in it) {
                        sb.append(td.name)
                        sb.append(",")
                    }
                    Analytics.getInstance().trackShow("task_home_show", hashMapOf("taskname" to sb.toString()))
                }
            }
            signInInfo = it.getParcelableArrayList("signin_list")
            if (signInInfo?.isNotEmpty() == true) {
                Analytics.getInstance().trackReceive("signin_window_home_show")
            }
            isMineSignIn = it.getBoolean("signin_mine")
            // Runs after both lists and the flag are read, because the tab choice depends on all
            // three.
            initTabStatus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("alex_task", "onViewCreated")
        mPresenter.getOperationList()
        val lm = LinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycler_task).layoutManager = lm;
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().resources.getDrawable(R.drawable.list_task_dialog_item_divider))
        requireView().findViewById<RecyclerView>(R.id.recycler_task).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(R.id.recycler_task).adapter = mAdapter
        // The adapter hands the clicked row's item as Any. Rows are bound from TaskItemData, so
        // the cast matches.
        mAdapter.setClickListener1(object: BaseBindAdapter.OnItemChildClickListener1 {
            override fun onItemClick(t: Any, v: View) {
                turnPage(t as TaskItemData)
            }
        })
        tasks?.let {
            mAdapter.setData(it)
        }
        // resetLayout and resetSignInUi look up views through requireView(), so they can only run
        // here, after the view exists.
        resetLayout()
        resetSignInUi()
        tasks?.let {
            // Tab switching is wired only when both lists have entries. With a single tab the
            // titles do nothing on click.
            if (it.isNotEmpty() && signInInfo?.isNotEmpty() == true) {
                requireView().findViewById<TextView>(R.id.task_title)?.setOnClickListener {
                    // Each guard skips the relayout when the tapped tab is already showing.
                    if (isSignInShow) {
                        isSignInShow = false
                        resetLayout()
                    }
                }
                requireView().findViewById<AppCompatTextView>(R.id.signin_title).setOnClickListener {
                    if (!isSignInShow) {
                        isSignInShow = true
                        resetLayout()
                    }
                }
            }
        }
        // Closing goes through the overridden dismissAllowingStateLoss, so dismissCallback also
        // fires here.
        requireView().findViewById<ImageView>(R.id.dialog_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Shows the tab isSignInShow selects: its title in purple, its content, and, when both tabs
     * exist, its indicator. A tab with no entries keeps its title hidden.
     */
    private fun resetLayout() {
        // Example: with no tasks and seven sign-in entries, bothTabs is false and isSignInShow is
        // true. The task title is GONE, the sign-in title is visible in the selected color, and
        // neither indicator shows.
        val bothTabs = tasks?.isNotEmpty() == true && signInInfo?.isNotEmpty() == true
        val selected = Color.parseColor("#7D49FF")
        val plain = Color.parseColor("#999999")
        requireView().findViewById<AppCompatTextView>(R.id.task_title).visibility = if (isSignInShow && !bothTabs) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.task_title).setTextColor(if (isSignInShow) plain else selected)
        requireView().findViewById<AppCompatTextView>(R.id.signin_title).visibility = if (isSignInShow || bothTabs) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.signin_title).setTextColor(if (isSignInShow) selected else plain)
        requireView().findViewById<View>(R.id.task_indicator).visibility = if (bothTabs && !isSignInShow) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.signin_indicator).visibility = if (bothTabs && isSignInShow) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the hidden tab's space, so the dialog keeps its size.
        val taskContent = if (isSignInShow) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.task_layout).visibility = taskContent
        requireView().findViewById<RecyclerView>(R.id.recycler_task).visibility = taskContent
        requireView().findViewById<ConstraintLayout>(R.id.signin_layout).visibility = if (isSignInShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Redraws the calendar from signInInfo. It runs on view creation and again after a successful
     * sign-in. It reads data[0] through data[6], so a non-null list must hold at least seven
     * entries. The button is enabled only while today's entry is unsigned.
     */
    private fun resetSignInUi() {
        signInInfo?.let {
            data ->
            var canSign = false
            var index = 0
            for (entry in data) {
                index++
                if (entry.hasSign != 1 && entry.isToday() == 1) {
                    canSign = true
                }
                if (entry.isToday() == 1) {
                    signDiamond = entry.diamond
                    signDay = index
                }
            }
            if (data[6].hasSign != 1 && data[6].isToday() == 1) {
                canSign = true
            }
            LogUtil.i("alex_task", "can sign:$canSign")
            requireView().findViewById<AppCompatTextView>(R.id.sign_btn).isEnabled = canSign
            if (!canSign) {
                requireView().findViewById<AppCompatTextView>(R.id.sign_btn).text = "签到成功"
            }
            requireView().findViewById<AppCompatTextView>(R.id.sign_btn).setOnClickListener {
                sign()
            }
            // The first six days use SignInItemView, and each calls signInCallback with the whole
            // list. The seventh day has its own layout and is styled by setSignItem7Ui.
            requireView().findViewById<SignInItemView>(R.id.sign_item_1).bind("第1天", data[0]) { signInCallback(data) }
            requireView().findViewById<SignInItemView>(R.id.sign_item_2).bind("第2天", data[1]) { signInCallback(data) }
            requireView().findViewById<SignInItemView>(R.id.sign_item_3).bind("第3天", data[2]) { signInCallback(data) }
            requireView().findViewById<SignInItemView>(R.id.sign_item_4).bind("第4天", data[3]) { signInCallback(data) }
            requireView().findViewById<SignInItemView>(R.id.sign_item_5).bind("第5天", data[4]) { signInCallback(data) }
            requireView().findViewById<SignInItemView>(R.id.sign_item_6).bind("第6天", data[5]) { signInCallback(data) }
            setSignItem7Ui(data[6])
        }
    }

    /**
     * Signs in only when the tapped entry is today's and still unsigned. Taps on any other day do
     * nothing.
     */
    internal fun itemClick(data: SignInItemData) {
        if (data.isToday() == 1 && data.hasSign != 1) {
            sign()
        }
    }

    /**
     * Once every day is signed, only the button's clickability is turned off and its text is left
     * alone. Otherwise the button is enabled, with the sign-now text, exactly when today's entry
     * is unsigned.
     */
    private fun signInCallback(data: List<SignInItemData>) {
        if (signedAll()) {
            requireView().findViewById<AppCompatTextView>(R.id.sign_btn)?.isClickable = false
        } else {
            var canSign = false
            for (entry in data) {
                if (entry.hasSign != 1 && entry.isToday() == 1) {
                    canSign = true
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.sign_btn)?.isEnabled = canSign
            if (canSign) {
                requireView().findViewById<AppCompatTextView>(R.id.sign_btn)?.text = "立即签到"
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.sign_btn)?.text = "签到成功"

            }
        }
    }

    /**
     * Styles the seventh day as signed, or as today's unsigned entry. An entry that is neither
     * keeps its layout styling. In every case the click listener is attached at the end.
     */
    private fun setSignItem7Ui(data: SignInItemData) {
        requireView().findViewById<TextView>(R.id.item_7_reward_diamonds).text = "金币x${data.diamond}"
        if (data.hasSign == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setTextColor(Color.WHITE);
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setBackgroundResource(R.drawable.common_signin_item_7_title_light_bg)
            requireView().findViewById<View>(R.id.item_7_signed_cover).visibility = View.VISIBLE;
            requireView().findViewById<AppCompatTextView>(R.id.item_7_diamond_package).setTextColor(Color.parseColor("#313332"));
            requireView().findViewById<AppCompatTextView>(R.id.item_7_reward_diamonds).setTextColor(Color.parseColor("#FF969998"));
            val drawable = ContextCompat.getDrawable(KlCore.getContext(), R.mipmap.signed_status_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first to
            // 13 by 10 dp.
            drawable?.setBounds(0, 0, DensityUtil.dp2px(KlCore.getContext(), 13f), DensityUtil.dp2px(KlCore.getContext(), 10f));
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setCompoundDrawables(drawable!!, null, null, null);

        } else if (data.isToday() == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.sign_item_7).setOnClickListener(null)
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setTextColor(Color.WHITE);
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setBackgroundResource(R.drawable.common_signin_item_7_title_light_bg)
            requireView().findViewById<View>(R.id.item_7_signed_cover).visibility = View.GONE;
            requireView().findViewById<AppCompatTextView>(R.id.item_7_diamond_package).setTextColor(Color.parseColor("#313332"));
            requireView().findViewById<AppCompatTextView>(R.id.item_7_reward_diamonds).setTextColor(Color.parseColor("#FF969998"));
        }
        requireView().findViewById<ConstraintLayout>(R.id.sign_item_7).setOnClickListener { itemClick(data) }
    }

    /**
     * Reports the reward and day captured by the last resetSignInUi, then asks the presenter to
     * sign in. The result comes back through onSignInSuccess or onSignInFailed.
     */
    private fun sign() {
        val params = HashMap<String, String>()
        params["reward"] = signDiamond.toString()
        params["day"] = signDay.toString()
        Analytics.getInstance().trackClick("signin_window_home_click", params)
        mPresenter.signIn(signDiamond)
    }

    /**
     * Does nothing when btnLink is null. The click is reported only when the task has a name. Each
     * known route key opens its page and closes the dialog; any other link is treated as a web
     * address.
     */
    private fun turnPage(data: TaskItemData) {
        val link = data.btnLink
        link?.let {
            data.name?.let {
                val params = HashMap<String, String>()
                params["taskname"] = it
                Analytics.getInstance().trackClick("task_home_click", params)
            }
            when (it) {
                USER_NEWS -> {
                    ARouter.getInstance().build("/square/my_dynamic")
                        .navigation()
                    dismissAllowingStateLoss()
                }

                MESSAGE -> {
                    PageNavigation.navigateToHomeTab(context, "2")
                    dismissAllowingStateLoss()
                }

                MAIN_TAB -> {
                    val userInfo = UserManager.getInstance().userInfo
                    // MCN users are sent to home tab "0" and all other users to tab "1".
                    if (userInfo.isMcnUser) {
                        PageNavigation.navigateToHomeTab(context, "0")
                    } else {
                        PageNavigation.navigateToHomeTab(context, "1")
                    }
                    dismissAllowingStateLoss()
                }

                SELF_INFO_EDIT -> {
                    ARouter.getInstance().build("/self/info/edit").navigation(context)
                    dismissAllowingStateLoss()
                }

                MESSAGE_NEWS -> {
                    ARouter.getInstance().build("/account/setting/news").navigation(context)
                    dismissAllowingStateLoss()
                }

                else -> {
                    // A link the scheme check accepts opens in WebActivity with the dialog left
                    // open. A link not starting with "http" opens the same way and closes the
                    // dialog.
                    if (SchemeManager.getInstance().isHttpUrl(it)) {
                        WebActivity.startWithUrl(context, it)
                    } else if (!it.startsWith("http")) {
                        WebActivity.startWithUrl(context, it)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Marks today's unsigned entry as signed locally and redraws the calendar. Then, with a
     * TaskDialogPresenter, it shows the coin dialog with the awarded amount and the presenter's
     * jumpUrl, and closes this dialog.
     */
    override fun onSignInSuccess(diamond: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.sign_btn).isClickable = false
        signInInfo?.let {
            for (entry in it) {
                if (entry.hasSign != 1 && entry.isToday() == 1) {
                    entry.hasSign = 1
                }
            }
            resetSignInUi()
        }
        if (mPresenter is TaskDialogPresenter) {
            SignInGoldCoinGetDialog.show(parentFragmentManager, diamond, (mPresenter as TaskDialogPresenter).jumpUrl)
            dismissAllowingStateLoss()
        }
    }

    override fun onSignInFailed() {
    }

    /**
     * The callback runs after the dismiss, and only when reg() has set one.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissCallback?.let {
            it()
        }
    }

    companion object {

        /**
         * Null or empty lists are left out of the arguments, so onCreate reads them as null.
         * Non-empty lists must be ArrayList instances, because the casts require it.
         */
        fun show(fragmentManager: FragmentManager, tasks: List<TaskItemData>?, signInInfo: List<SignInItemData>?, isMineSignIn: Boolean) : TaskDialog{
            val dialog = TaskDialog()
            val args = Bundle();
            if (!tasks.isNullOrEmpty()) {
                args.putParcelableArrayList("task_list", tasks as ArrayList<TaskItemData>)
            }
            if (!signInInfo.isNullOrEmpty()) {
                args.putParcelableArrayList("signin_list", signInInfo as ArrayList<SignInItemData>)
            }
            args.putBoolean("signin_mine", isMineSignIn)
            dialog.arguments = args
            LogUtil.d("alex_task", "show")
            dialog.show(fragmentManager);
            return dialog
        }
    }
}
