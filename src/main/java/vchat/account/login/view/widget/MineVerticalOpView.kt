/*
 * Lists the operation entries of a page as a vertical RecyclerView and lets the host update rows
 * for three special keys. setData builds a new adapter over the given list on each call; binding
 * fills icon, title, corner icon and subtitle, and records the positions of the rows keyed
 * "fangkejilu", "dashanshezhi" and "wodedengji". showRedDot, updateBadgeCount and getSayHiItemView
 * use those recorded adapter positions as child indexes of the layout manager, so they reach a row
 * only when it is currently laid out at that index, and do nothing useful before the rows have
 * been bound. A click on the "renwuzhongxin" row sends the current permission states to the server
 * through updateUserClientSetting before the shared click handling.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.RestClientBuilder
import com.kevin.core.imageloader.FaceImageView

import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.view.MineFragmentNew
import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.util.FMUtil
import vchat.common.util.PopWindowPermissionUtils

class MineVerticalOpView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Each holds -1 until a row with the matching key has been bound.
     */
    private var badgePosition: Int = -1
    private var sayHiPosition:Int = -1
    private var redDotPosition:Int = -1

    fun showRedDot() {
        val manager = layoutManager
        if (manager != null) {
            // The view is found only if a laid-out child at that index has a red_dot child.
            val badgeView = manager.getChildAt(redDotPosition)
            if (badgeView != null) {
                val tv = badgeView.findViewById<View?>(R.id.red_dot)
                if (tv != null) {
                    tv.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * A positive count shows the number and hides the corner icon; zero or a negative count does
     * the reverse, e.g. 5 shows "5" and hides corner_icon.
     */
    fun updateBadgeCount(num: Long) {
        val manager = layoutManager
        var view: View? = null
        if (manager != null) {
            view = manager.getChildAt(badgePosition)
        }
        if (view != null) {

            val tv = view.findViewById<TextView?>(R.id.tv_num_view)
            tv?.visibility = if (num > 0) VISIBLE else GONE
            // The text is set even when the count view is hidden.
            tv?.text = num.toString()
            view.findViewById<View?>(R.id.corner_icon)?.visibility = if (num > 0) GONE else VISIBLE
        }
    }

    /**
     * Sends the three flags on a background thread; both callbacks are empty, so the result and
     * any error are dropped.
     */
    fun updateUserClientSetting(suspendDialog:Boolean, backgroundDialog:Boolean, msgNotice:Boolean) {
        runOnThread(object : IExec<UserClientSettingBean> {
            override fun fetchValueSync(): UserClientSettingBean? {
                // 1 = enabled, 2 = disabled
                val innerMap = HashMap<String, Int>()
                innerMap["is_open_suspend_dialog"] = if (suspendDialog) 1 else 2
                innerMap["is_open_background_dialog"] = if (backgroundDialog) 1 else 2
                innerMap["is_open_msg_notice"] = if (msgNotice) 1 else 2

                val param = HashMap<String, Any>()
                // The flag map is sent nested under the "message" parameter.
                param["message"] = innerMap

                val builder: RestClientBuilder = RestClient.builder()
                builder.setUrl("user/userApi/updateUserClientSettings")
                builder.setParams(param)
                val client = builder.toSyncClient(UserClientSettingBean::class.java)

                return client.execute() as UserClientSettingBean?
            }

            override fun onGetValueSuccessful(good: UserClientSettingBean?) {
            }

            override fun onGetValueError(error: LocaleException) {
            }

        }, MineVerticalOpView::class.java)
    }

    fun getSayHiItemView(): View? {
        val manager = layoutManager
        if (manager != null) {
            return manager.getChildAt(sayHiPosition)
        }
        return null
    }

    fun setData(operations: List<MineOperation>?) {
        // For a null or empty list the view is hidden and the previous adapter is left in place.
        if (operations.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The item count is taken once here; the list itself is read by position at each bind.
        val count = operations.size
        adapter = object : Adapter<OpViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpViewHolder {
                return OpViewHolder(parent)
            }

            override fun onBindViewHolder(holder: OpViewHolder, position: Int) {
                val operation = operations[position]
                val opIconView = holder.itemView.findViewById<FaceImageView>(R.id.op_icon)
                val isBangzhuyufankui = operation.key == "bangzhuyufankui"
                val opicon = operation.icon
                // Icon choice: "bangzhuyufankui" with a blank icon and "shezhi" with a blank icon
                // use local images; every other case loads the URL, even a blank one.
                if (isBangzhuyufankui && opicon.isNullOrBlank()) {
                    opIconView.setImageResource(R.mipmap.icon_feedback)
                }else if(operation.key == "shezhi") {
                    if(opicon.isNullOrBlank()){
                        opIconView.setImageResource(R.mipmap.icon_setting)
                    }else{
                        opIconView.setImageUrl(operation.icon)
                    }
                } else {
                    opIconView.setImageUrl(operation.icon)
                }
                val opTitle = holder.itemView.findViewById<TextView>(R.id.op_name)
                opTitle.text = operation.name
                val cornerIcon = holder.itemView.findViewById<FaceImageView>(R.id.corner_icon)
                // A blank corner icon hides the view, so a recycled holder does not show another
                // row's corner icon.
                if (operation.cornerIcon.isNullOrBlank()) {
                    cornerIcon.visibility = GONE
                } else {
                    cornerIcon.visibility = VISIBLE
                    cornerIcon.setImageUrl(operation.cornerIcon)
                }

                val subIconView = holder.itemView.findViewById<FaceImageView>(R.id.sub_icon)
                val subTitleView = holder.itemView.findViewById<TextView>(R.id.sub_title)
                val subIcon = operation.subIcon
                val subTitle = operation.subTitle
                // The sub row is shown only when both the sub icon and the subtitle are non-blank.
                if (subIcon.isNullOrBlank() || subTitle.isNullOrBlank()) {
                    subIconView.visibility = GONE
                    subTitleView.visibility = GONE
                } else {
                    subIconView.visibility = VISIBLE
                    subTitleView.visibility = VISIBLE
                    subIconView.setImageUrl(operation.subIcon)
                    subTitleView.text = operation.subTitle.toString()
                }

                // Recorded on each bind, so the fields hold the last position bound for each key.
                if ("fangkejilu" == operation.key) {
                    badgePosition = position
                } else if ("dashanshezhi" == operation.key){
                    sayHiPosition = position
                } else if ("wodedengji" == operation.key){
                    redDotPosition = position
                }

                holder.itemView.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        if(operation.key == "renwuzhongxin") {
                            var hasOverPermission = PopWindowPermissionUtils.hasOverlayPermission(context)
                            var hasBackShowPermission = PopWindowPermissionUtils.hasBackgroundStartPermission(context)
                            var fmNoticePermission = FMUtil.isNotificationEnabled(context)

                            // Sent only when at least one permission is granted, e.g. overlay only
                            // gives 1, 2 and 2.
                            if (hasOverPermission || hasBackShowPermission || fmNoticePermission){
                                updateUserClientSetting(hasOverPermission, hasBackShowPermission, fmNoticePermission)
                            }
                        }
                        // Every row, including "renwuzhongxin", ends up in the shared click
                        // handler.
                        MineFragmentNew.onOperationClick(context, operation)
                        // Clearing this row's red dot after a click undoes a showRedDot call for
                        // that row.
                        var op = holder.itemView.findViewById<View?>(R.id.red_dot)
                        op?.let {
                            it.visibility = GONE
                        }
                    }

                })
            }

            override fun getItemCount(): Int {
                return count
            }
        }
        // The layout manager is replaced on each setData call, giving a vertical list.
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches item views itself.
     */
    class OpViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
            R.layout.mine_vertical_item_view,
            parentView, false
        )
    )
}
