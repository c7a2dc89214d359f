/*
 * Shows a user's self-introduction as an optional text line above a horizontal picture strip,
 * which can end with an add item that opens an edit screen. showIntro sets what is visible, gives
 * the picture list to the inner adapter and installs the click listener. setFrom chooses which
 * edit route a click on the add item uses. fromPage is read only when a click happens, so setFrom
 * can be called before or after showIntro.
 */
package vchat.common.widget.user

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R
import vchat.common.greendao.user.UserSelfIntro

class SelfIntroView : LinearLayout {

    /**
     * Stored so the click listener, which runs later, reads the intro from the most recent
     * showIntro call.
     */
    private var selfIntro: UserSelfIntro? = null
    /**
     * Sentinel entry placed at the end of the picture list. The adapter draws it as the add button
     * instead of an image, and clicks are compared against it.
     */
    private val addMarker: String = "+"
    /**
     * Selects the edit route on click. The default 1 and the value 2 each have a route; any other
     * value makes the add item do nothing.
     */
    private var fromPage: Int = 1
    private val adapter: Adapter = Adapter()

    inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.self_intro_pic_item_view) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            val picView = helper?.getView<FaceImageView>(R.id.self_intro_pic)
            val addView = helper?.getView<ImageView>(R.id.self_intro_add)
            // Each row shows exactly one of the two views, so both visibilities are set on every
            // bind.
            if (item == addMarker) {
                picView?.visibility = View.GONE
                addView?.visibility = View.VISIBLE
            } else {
                picView?.visibility = View.VISIBLE
                addView?.visibility = View.GONE
                picView?.setImageUrl(item)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.self_intro_view, this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val itemSpace = SizeUtils.dp2px(18f)
        // Adds an 18dp gap to the right of every item, including the last one.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, itemSpace, 0)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    /**
     * @param canEdit 是否可编辑
     */
    fun showIntro(intro: UserSelfIntro?, canEdit: Boolean) {
        selfIntro = intro
        // Placeholder branch: the wording depends on canEdit. The strip is hidden before
        // returning, so pictures from an earlier call do not stay on screen.
        if (intro == null || (intro.intro_text.isNullOrEmpty() && intro.intro_pics.isNullOrEmpty())) {
            findViewById<AppCompatTextView>(R.id.self_intro_text).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.self_intro_text).text = if (canEdit) "展示介绍一下自己的性格、习惯，让TA更了解你" else "TA还没填写自我介绍"
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            return
        }

        if (intro.intro_text.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.self_intro_text).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.self_intro_text).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.self_intro_text).text = intro.intro_text
        }
        if (intro.intro_pics.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            return
        }

        intro.intro_pics?.let {
            // it.size - 1 is in range because the empty case returned above. The check stops
            // repeated calls with the same intro from adding a second marker: [a, b] becomes [a,
            // b, +] once and then stays that way. The marker is added to intro's own list, so
            // adapter positions match intro_pics indices in the click listener.
            if (it[it.size - 1] != addMarker) {
                if (canEdit) {
                    it.add(addMarker)
                }
            }
            adapter.setNewData(it)
        }

        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE

        // Only the trailing add item opens the editor
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selfIntro?.intro_pics?.let {
                    if (it[position] != addMarker) {
                        return
                    }
                    // Both routes cast context to Activity for a navigation that returns a result,
                    // so the view must be inflated with an Activity context. Route 2 also requires
                    // a status other than 1.
                    if (fromPage == 1) {
                        ARouter.getInstance().build("/self/info/edit").navigation(context as Activity, 1)
                    } else if (fromPage == 2 && selfIntro!!.status != 1) {
                        ARouter.getInstance().build("/self/intro/edit").navigation(context as Activity, 600)
                    }
                }
            }
        })
    }

    fun setFrom(fromPage: Int) {
        this.fromPage = fromPage
    }
}
