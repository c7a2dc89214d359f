/*
 * Shows the lucky-accost conversations held by LuckyAccostManager in a pull-to-refresh list, or an
 * empty view when the manager has none. onCreate sets up the toolbar, list and refresh layout,
 * then fills the list once. After that, a pull or a tap on the toolbar's refresh layer fires
 * onRefresh, which calls refreshListData to read the manager again. The dataList property is
 * shared: each new list goes to the adapter through setNewData, and the item click handler reads
 * the same property, so a position is looked up in the list last shown. A tapped row is tracked
 * for analytics and opens the conversation detail route.
 */
package vchat.faceme.message.view.activity

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brinotia.deercommon.ui.FaceToolbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

import vchat.common.analytics.Analytics
import vchat.common.im.bean.DisplayConversation
import vchat.common.manager.LuckyAccostManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.ContactTitleBar
import vchat.faceme.message.R
import vchat.faceme.message.view.adapter.ConversationLuckyAccostListAdapter

@Route(path = "/accost/lucky")
class LuckyAccostActivity : ForegroundActivity<LuckyAccostPresenter>(), LuckyAccostContract.View {

    var toolbar: FaceToolbar? = null

    /**
     * Created in onCreate and dereferenced with !! afterwards, so refreshListData must only run
     * after onCreate has set it.
     */
    private var mAdapter: ConversationLuckyAccostListAdapter? = null
    /**
     * Replaced on every reload rather than changed in place; it starts empty so the adapter built
     * in onCreate has a list to begin with.
     */
    var dataList: List<DisplayConversation> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_accost, false)

        toolbar = findViewById<ContactTitleBar>(R.id.title_bar).toolbar
        toolbar?.leftTitle?.visibility = View.GONE
        toolbar?.setTitle(R.string.conversation_lucky_accost)
        toolbar?.setRightLayer(getString(R.string.common_text_refresh),
                R.mipmap.lucky_accost_refresh)

        // autoRefresh starts the refresh animation and then fires onRefresh below, so this button
        // and a pull take the same reload path.
        toolbar?.rightLayer?.setOnClickListener { findViewById<SmartRefreshLayout>(R.id.refreshlayout).autoRefresh() }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        mAdapter = ConversationLuckyAccostListAdapter(this, dataList)
        mAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Skips a position past the end of the current list, e.g. a click on position 4
                // after a reload shrank the list from 5 entries to 3.
                if (dataList.size > i) {
                    val data = dataList[i]
                    if (data != null) {

                        val eventParams = HashMap<String, String>()
                        // With a null conversationUser, the safe call gives null and toString
                        // records the text "null".
                        eventParams["uid"] = data.conversationUser?.userId.toString()
                        Analytics.getInstance().trackClick("312", eventParams)

                        ARouter.getInstance()
                                .build("/message/conversation/detail")
                                .withInt("type", data.conversationType.value)
                                .withString("targetId", data.targetId)
                                .withStringArrayList("target_id_list", ArrayList())
                                .navigation()
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

        // Only pull-to-refresh is used; load-more is switched off, which is why onLoadMore is
        // empty.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshListData()
            }
        })
        // Same check as in refreshListData: a non-empty manager list shows the list and hides the
        // empty view, otherwise the reverse.
        if (LuckyAccostManager.getInstanceLazy().conversations.size > 0) {
            findViewById<SmartRefreshLayout>(R.id.refreshlayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.lucky_accost_empty_view).visibility = View.GONE
            dataList = LuckyAccostManager.getInstanceLazy().getConversationsCopy()
            mAdapter!!.setNewData(dataList)
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshlayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.lucky_accost_empty_view).visibility = View.VISIBLE
        }
    }

    private fun refreshListData() {
        // Ends the refresh indicator at once, because the reload below reads the manager directly
        // and returns its result without waiting.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).finishRefresh()
        if (LuckyAccostManager.getInstanceLazy().conversations.size > 0) {
            findViewById<SmartRefreshLayout>(R.id.refreshlayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.lucky_accost_empty_view).visibility = View.GONE
            dataList = LuckyAccostManager.getInstanceLazy().getConversationsCopy()
            mAdapter!!.setNewData(dataList)
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshlayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.lucky_accost_empty_view).visibility = View.VISIBLE
        }
    }

    override fun createPresenter(): LuckyAccostPresenter {
        return LuckyAccostPresenter()
    }
}
