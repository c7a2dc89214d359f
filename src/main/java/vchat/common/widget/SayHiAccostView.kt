/*
 * Horizontal strip of preset greeting texts, where tapping one hands its text to the registered
 * listener's onAccostMessageSend. setMaleAccostInfo supplies the texts to the adapter. Either the
 * public field or setContralSayHiAccostListener sets the listener, which is read at click time, so
 * it may be set after construction.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vchat.common.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.recycler.BaseBindAdapter

/**
 * function:搭讪view
 */
class SayHiAccostView : RelativeLayout {

    var mContralSayHiAccostListener: IContralSayHiAccost? = null
    private val mAdapter = SayHiAccostAdapter()
    var accostList: List<String> = ArrayList()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.say_hi_accost_view, this)
        findViewById<RecyclerView>(R.id.accost_rv).layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.accost_rv).adapter = mAdapter
        mAdapter.setClickListener1(object : BaseBindAdapter.OnItemChildClickListener1 {
            override fun onItemClick(t: Any, v: View) {
                // The cast assumes the adapter items are the Strings given by setMaleAccostInfo,
                // and any other item type throws ClassCastException. With no listener set, the tap
                // is ignored.
                mContralSayHiAccostListener?.onAccostMessageSend(t as String)
            }
        })
    }

    fun setMaleAccostInfo(maleAccostInfo: VerifyInfoBean.MaleAccostInfo) {
        accostList = maleAccostInfo.texts
        accostList?.let {
            mAdapter.setData(it)
        }
    }

    fun setContralSayHiAccostListener(contralSayHiAccostListener: IContralSayHiAccost) {
        this@SayHiAccostView.mContralSayHiAccostListener = contralSayHiAccostListener
    }
}
