/*
 * Shows the user's call history as a vertical list and keeps one `dataList` instance shared with
 * the adapter, so every change goes through that list. Rows are fetched through
 * `ConversationPresenter` once the view exists, and results come back through `onGetCallList`,
 * `onDeleteSuccess` and `onFailed`. A long press records the row index before handing off to
 * `ConversationLongClickListener`, and `onDeleteSuccess` later removes that same index. Each path
 * that changes the data ends in `initNoDataView`, which toggles the empty-state text.
 */
package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.call.CallPresenter
import vchat.common.entity.UserCallHistory
import vchat.common.mvp.ForegroundFragment
import vchat.faceme.message.R
import vchat.faceme.message.presenter.ConversationContract
import vchat.faceme.message.presenter.ConversationPresenter
import vchat.faceme.message.view.adapter.ConversationCallAdapter

/**
 * The type Conversation call fragment.
 */
class ConversationCallFragment : ForegroundFragment<ConversationPresenter>(), ConversationContract.View {
    var mAdapter: ConversationCallAdapter? = null
    /**
     * The adapter receives this exact list, so positions reported by adapter callbacks index
     * straight into it.
     */
    var dataList = mutableListOf<UserCallHistory>()
    /**
     * Written on each long press and read by `onDeleteSuccess`. It stays 0 until the first long
     * press.
     */
    private var deletePosition = 0

    override fun createPresenter(): ConversationPresenter? {
        return ConversationPresenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // Registering here is what lets `getExtendPresenter(CallPresenter::class.java)` in the
        // child-click handler find this instance.
        registerExtendPresenter(CallPresenter())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_conversation_call
    }

    override fun init(view: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ConversationCallAdapter(mContext, dataList)
        val recyclerView = requireView().findViewById<View>(R.id.recycler_view) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        (requireView().findViewById<View>(R.id.recycler_view) as RecyclerView).adapter = mAdapter
        setListener()
        // Runs after the adapter is attached, so rows delivered to `onGetCallList` land in a bound
        // list.
        mPresenter.getConversations()
    }

    fun setListener() {
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                val userCallHistory = dataList[position]
                // Rows with no user or no `userId` are ignored; nothing is opened for them.
                userCallHistory.user?.userId?.run {
                    ARouter.getInstance().build("/contacts/detail").withLong("user_id", this).navigation()
                }
            }
        })

        mAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, childView: View?, position: Int) {
                // Only the `to_call` child starts a video call; clicks on other child views fall
                // through.
                if (childView?.id == R.id.to_call) {
                    dataList[position].user?.let {
                        getExtendPresenter(CallPresenter::class.java).callVideoSimple(it, "9")
                    }
                }
            }
        }

        val longClickListener = ConversationLongClickListener(this)
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            deletePosition = position
            longClickListener.onItemLongClick(adapter, view, position)
        }
    }

    /**
     * A null list keeps the current rows. The empty-state view is refreshed in either case.
     * Incoming rows replace the current ones.
     */
    override fun onGetCallList(callList: List<UserCallHistory>?) {
        if (callList != null) {
            // Clear and refill, rather than assigning a new list, keeps the instance the adapter
            // already holds.
            dataList.clear()
            dataList.addAll(callList)
            mAdapter?.setNewData(dataList)
        }
        initNoDataView()
    }

    fun addItem(userCallHistory: UserCallHistory?) {
        if (userCallHistory != null) {
            // Drops an earlier row for the same user, so the new entry moves to the top instead of
            // duplicating. For example, [A, B, C] plus a new B gives [B', A, C].
            isContainsItem(userCallHistory)
            dataList.add(0, userCallHistory)
            mAdapter?.setNewData(dataList)
            initNoDataView()
        }
    }

    override fun onDeleteSuccess() {
        // Removes the row recorded by the last long press. `notifyDataSetChanged` then redraws
        // every row.
        dataList.removeAt(deletePosition)
        mAdapter?.notifyDataSetChanged()
        initNoDataView()
    }

    override fun onFailed() {
        initNoDataView()
    }

    /**
     * Uses `requireView`, so it may only run while the fragment has a view.
     */
    fun initNoDataView() {
        if (dataList.size > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.no_data_view).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.no_data_view).visibility = View.VISIBLE
        }
    }

    /**
     * Returns nothing and removes at most one row: the first whose user id matches. A null item,
     * an item with no user, and rows with no user are all skipped. The loop returns right after
     * `removeAt`, so shifted indices are never visited.
     */
    fun isContainsItem(data: UserCallHistory?) {
        if (data == null) return
        data.user ?: return
        for (i in dataList.indices) {
            val userCallHistory = dataList[i]
            userCallHistory.user?.run {
                val user = data.user
                if (this.userId == user?.userId) {
                    dataList.removeAt(i)
                    return
                }
            }
        }
    }

}
