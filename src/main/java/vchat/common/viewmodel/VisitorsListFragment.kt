/*
 * Shows the list of visitors inside a fragment. onViewCreated reads the arguments, sets up the
 * optional title bar, the adapter and its click handling, the error retry button and the VIP
 * banner, then asks the presenter to load. The presenter answers through showVisitors,
 * showErrorView or showEmptyView. Each of these makes one of the list, the error view or the empty
 * view visible and hides the other two. When the fragment is destroyed, all visitors are marked
 * read on an IO thread.
 */
package vchat.common.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.greendao.user.Visitor
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnIo
import vchat.common.provider.ProviderFactory
import vchat.common.provider.StorageProvider
import vchat.common.widget.ContactTitleBar
import vchat.common.widget.ErrorView

class VisitorsListFragment: ForegroundFragment<VisitorsPresenter>(), VisitorsContract.View {

    /**
     * Stays null until onViewCreated runs, so a showVisitors call before then skips the data
     * update but still changes visibility.
     */
    private var adapter: VisitorsAdapter? = null
    private var toolbar: FaceToolbar? = null
    private var showToolbar: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_visitors
    }

    override fun createPresenter(): VisitorsPresenter {
        return VisitorsPresenter()
    }

    override fun init(view: View?) {}

    /**
     * Like the other two show methods, this needs the fragment's view to exist, because view!!
     * throws otherwise.
     */
    override fun showVisitors(visitors: List<Visitor>) {
        adapter?.setVisitors(visitors)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        view!!.findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.visitor_empty_view).visibility = View.GONE
    }

    override fun showErrorView() {
        view!!.findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.visitor_empty_view).visibility = View.GONE
    }

    override fun showEmptyView() {
        view!!.findViewById<LinearLayout>(R.id.visitor_empty_view).visibility = View.VISIBLE
        view!!.findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the view is gone and needs no UI, so the work goes to an IO thread. Both its
        // failure and its success are ignored.
        runOnIo(object : IExec<Void> {
            override fun onGetValueError(error: LocaleException) {
            }
            override fun fetchValueSync(): Void? {
                val provider = ProviderFactory.getInstance().relationProvider
                provider.markVisitorsRead(StorageProvider.getInstance().resolveContext(null))
                return null
            }

            override fun onGetValueSuccessful(t: Void?) {
            }
        })
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment needs an arguments bundle and throws without one.
        val arguments = arguments ?: throw NullPointerException()
        // A missing key reads as false, which hides the title bar.
        showToolbar = arguments.getBoolean("isShowToolbar")
        if (showToolbar) {
            val titleBar = view.findViewById<ContactTitleBar>(R.id.title_bar)
            titleBar.visibility = View.VISIBLE
            toolbar = titleBar.toolbar
            toolbar?.leftTitle?.text = "访客"
        } else {
            view.findViewById<ContactTitleBar>(R.id.title_bar).visibility = View.GONE
        }
        val recycleView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycleView.layoutManager = LinearLayoutManager(context)

        adapter = VisitorsAdapter().apply {
            setClickItemListener(object : VisitorsViewHolder.IClickItemListener {
                override fun onMessageClick(itemModel: Visitor, position: Int, isEmptyData: Boolean) {
                    // Both click handlers do nothing when the holder reports empty data.
                    if (!isEmptyData) {
                        val visitor = itemModel.user
                        ARouter.getInstance().build("/message/conversation/detail")
                            .withString("targetId", visitor.ryId)
                            .withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
                            .navigation(activity)
                        // Records the visitor as read by passing its userId, then tracks the click
                        // with the uid as a string.
                        mPresenter.readVisitors(itemModel.userId)
                        Analytics.getInstance().trackClick("314",
                            mapOf("uid" to itemModel.userId.toString()))
                    }
                }

                // Opens the contact detail for the visitor's user id, then records the visitor as
                // read, the same as a message click does.
                override fun onItemClick(itemModel: Visitor, position: Int, isEmptyData: Boolean) {
                    if (!isEmptyData) {
                        val uid = itemModel.userId
                        ARouter.getInstance().build("/contacts/detail")
                            .withLong("user_id", uid)
                            .navigation(activity)
                        mPresenter.readVisitors(itemModel.userId)
                    }
                }
            })
        }
        recycleView.adapter = adapter

        // Retry hides the error view right away. The presenter's next show call then decides which
        // view becomes visible.
        view.findViewById<ErrorView>(R.id.error_view).btn.setOnClickListener {
            mPresenter.reload()
            view.findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        }

        val mUserManager = UserManager.getInstance()
        val floatVipIv = view.findViewById<ImageView>(R.id.float_vip_iv)
        // The VIP banner appears only when is_vip is not exactly 1, so any other value shows it.
        if (mUserManager.getUserInfo().is_vip == 1) {
            floatVipIv.visibility = View.GONE
        } else {
            floatVipIv.visibility = View.VISIBLE
        }
        floatVipIv.setOnClickListener {
            LocalH5Provider.getInstance().openVipRecharge(context, "", "","")
        }
        // Closing hides the whole float layer for as long as this view exists. Nothing here stores
        // that choice.
        view.findViewById<ImageView>(R.id.float_close_iv).setOnClickListener {
            view.findViewById<ConstraintLayout>(R.id.float_layer).visibility = View.GONE
        }
        // Loads the list only after the adapter is attached, so the presenter's answer has
        // somewhere to go.
        mPresenter.reload()
    }
}
