/*
 * Screen that lists blocked users. It sets up a vertical list backed by BlockAdapter and asks the
 * presenter to load when the screen is created. Clicking an item child sends an unblock request,
 * and the refreshed list comes back through showList.
 */
package vchat.contacts.block

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.EmptyView
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundActivity
import vchat.common.recycler.BaseBindAdapter
import vchat.contacts.R

@Route(path = "/contacts/block")
class BlockListActivity : ForegroundActivity<BlockContract.Presenter>(), BlockContract.View {
    override fun createPresenter(): BlockContract.Presenter? = BlockPresenter()

    private val adapter: BlockAdapter = BlockAdapter()

    override fun showList(list: MutableList<out UserBase>) {
        LogUtil.d("zhangsan", list.size.toString())
        // The data is set before the empty view is toggled, so an empty result clears the old rows
        // while the placeholder appears.
        adapter.setData(list)
        if (list.isEmpty()) {
            findViewById<EmptyView>(R.id.empty).visibility = View.VISIBLE
        } else {
            findViewById<EmptyView>(R.id.empty).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.block_list_activity)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setClickListener1 (object : BaseBindAdapter.OnItemChildClickListener1 {
            override fun onItemClick(t: Any, view: View) {
                // The clicked item is cast to UserBase, so the adapter must deliver only UserBase
                // items. That item's userId is the one that gets unblocked.
                mPresenter.removeBlock((t as UserBase).userId)
            }
        })
        // Loading starts only after setContentView, because showList looks up R.id.empty in this
        // layout.
        mPresenter.loadList()
    }
}
