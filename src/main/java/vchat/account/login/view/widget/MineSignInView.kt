/*
 * Shows a horizontal strip of daily sign-in cells and a sign-in button, and signs the user in for
 * today. setData works out from the list whether today's row is already signed, shows or hides the
 * button to match, and hands the list to the adapter. While binding, each cell is styled as signed
 * or unsigned. A bound today row stores its day and sign state in lastSignDay and todaySignState,
 * which cells bound after it read to place the next-day award marker. signIn requests the sign-in
 * on an IO thread; on success it marks today's item signed in place, feeds the list back through
 * setData, tells VipManager and posts DiamondChangeEvent.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.http.net.RestClient

import org.greenrobot.eventbus.EventBus

import vchat.account.R
import vchat.common.entity.SignInItemData
import vchat.common.event.DiamondChangeEvent
import vchat.common.manager.VipManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnIo
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindAdapter
import vchat.common.widget.CommonToast
import vchat.common.recycler.BindViewHolder

class MineSignInView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Created on the first findCachedView call and filled lazily, one entry per looked-up id.
     */
    private var viewCache: HashMap<Int, View>? = null
    private val adapter: BindAdapter<SignInItemData> = object : BindAdapter<SignInItemData>() {
        override fun bind(
            holder: BindViewHolder<SignInItemData>,
            item: SignInItemData,
            position: Int
        ) {
            holder.addOnClickListener(R.id.sign_in_root)
            // The cell shows the bare day number, e.g. day 3 gives "3".
            holder.setText(R.id.sign_in_day_num, item.let {
                "" + it.day
            })
            // The reward is shown with a leading plus, e.g. diamond 20 gives "+20".
            holder.setText(R.id.sign_in_diamonds_num, item.let { "+" + it.diamond })
            item.let {
                // Only hasSign 0 gets the unsigned look; any other value is drawn as signed.
                if (it.hasSign == 0) {
                    (holder.getView(R.id.sign_in_root_bg) as ConstraintLayout).setBackgroundResource(
                        R.drawable.sign_in_bg
                    )
                    (holder.getView(R.id.sign_in_diamonds) as AppCompatImageView).setImageResource(
                        R.drawable.sign_in_gold_icon
                    )
                    (holder.getView(R.id.sign_in_already) as AppCompatImageView).visibility = GONE
                    (holder.getView(R.id.sign_in_day_num) as AppCompatTextView).visibility = VISIBLE
                    (holder.getView(R.id.sign_in_diamonds_num) as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(context, R.color.color_969998)
                    )
                } else {
                    (holder.getView(R.id.sign_in_root_bg) as ConstraintLayout).setBackgroundResource(
                        R.drawable.sign_in_already_bg
                    )
                    (holder.getView(R.id.sign_in_diamonds) as AppCompatImageView).setImageResource(
                        R.drawable.sign_in_already_gold_icon
                    )
                    (holder.getView(R.id.sign_in_already) as AppCompatImageView).visibility =
                        VISIBLE
                    (holder.getView(R.id.sign_in_day_num) as AppCompatTextView).visibility = GONE
                    (holder.getView(R.id.sign_in_diamonds_num) as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(context, R.color.color_7120FF)
                    )
                }

                // These fields carry state from this bind into the binds of later cells in the
                // same pass.
                if (it.isToday == 1) {
                    this@MineSignInView.lastSignDay =  it.day
                    this@MineSignInView.todaySignState = it.hasSign
                }
                (holder.getView(R.id.sign_in_award) as AppCompatImageView).visibility = GONE
                if(it.isToday == 1 &&  it.hasSign == 0){
                    (holder.getView(R.id.sign_in_award) as AppCompatImageView).visibility = VISIBLE
                    (holder.getView(R.id.sign_in_award) as AppCompatImageView).setImageResource(R.drawable.sign_in_award_get)
                }else if(this@MineSignInView.lastSignDay + 1 == it.day && this@MineSignInView.todaySignState == 1){
                    (holder.getView(R.id.sign_in_award) as AppCompatImageView).visibility = VISIBLE
                    (holder.getView(R.id.sign_in_award) as AppCompatImageView).setImageResource(R.drawable.sign_in_tomorrow_award_get)
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.mine_sign_in_item_view
        }

    }
    /**
     * Set by setData from the current list; signIn returns at once while it is true.
     */
    private var signedToday = false
    /**
     * Stays 0 until a row with isToday 1 has been bound.
     */
    private var lastSignDay = 0
    private var todaySignState = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.mine_sign_in_view, this)
        // A 4dp gap converted to pixels for the spacing decoration.
        val itemSpaceDecoration = SizeUtils.dp2px(4f)
        (findCachedView(R.id.rv_sign_in) as RecyclerView).let {
            it.addItemDecoration(SignInSpaceDecoration(itemSpaceDecoration))
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
            // Child clicks registered in bind on sign_in_root are routed to SignInClickListener.
            adapter.setClickListener1(SignInClickListener())
        }
        (findCachedView(R.id.btn_sign_in) as AppCompatButton).setOnClickListener(SignInButtonClickListener())
    }

    /**
     * A null list changes nothing: the button and the adapter keep their previous state; an empty
     * list shows the button and clears the cells.
     */
    fun setData(dataList: MutableList<SignInItemData>?) {
        dataList?.let {
            signedToday = false
            for (data in it) {
                if (data.isToday == 1 && data.hasSign == 1) {
                    // Recomputed from each new list; true only when today's row is signed.
                    signedToday = true
                }
            }
            if (signedToday) {
                (findCachedView(R.id.btn_sign_in) as Button).visibility = GONE
            } else {
                (findCachedView(R.id.btn_sign_in) as Button).visibility = VISIBLE
            }
            adapter.setData(it)
        }
    }

    /**
     * The first lookup of an id goes through findViewById and later ones reuse the stored view; a
     * null result is stored as null, so that id is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!![id] = v
        }
        return v
    }

    /** A tap on a day: today's unsigned day signs in, like the button. */
    inner class SignInClickListener : BaseBindAdapter.OnItemChildClickListener1 {
        override fun onItemClick(item: Any?, view: View?) {
            // Anything that is not a SignInItemData is ignored.
            val day = item as? SignInItemData ?: return
            if (day.isToday == 1 && day.hasSign == 0) {
                signIn()
            }
        }
    }

    inner class SignInButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            signIn()
        }
    }

    /**
     * Signs today in (UserDoSign); on success today's day is drawn signed, the button goes and the
     * diamonds shown elsewhere are refreshed (DiamondChangeEvent).
     */
    private fun signIn() {
        if (signedToday) return
        runOnIo(object : IExec<Any?> {
            // The response is fetched as a String and its content is not read by the success
            // callback.
            override fun fetchValueSync(): Any? = RestClient.builder()
                .setUrl("/user/userApi/UserDoSign")
                .toSyncClient(String::class.java)
                .request()

            override fun onGetValueSuccessful(value: Any?) {
                // Changes the adapter's own item, so setData below sees today as signed.
                val today = adapter.data.firstOrNull { it.isToday == 1 }
                today?.hasSign = 1
                // With no today row the toast shows 0 diamonds.
                CommonToast.show(context.getString(R.string.sign_in_success, today?.diamond ?: 0))
                // Passing a copy of the list makes setData recompute signedToday as true, hide the
                // button and rebind the cells.
                setData(ArrayList(adapter.data))
                // the reward is in the wallet now: the next read of the diamonds asks the server
                VipManager.instance.confirmVipInfoChanged()
                EventBus.getDefault().post(DiamondChangeEvent())
            }

            override fun onGetValueError(e: LocaleException) {
                // Any failure only shows its message; no state is changed.
                CommonToast.show(e.message)
            }
        })
    }
}
