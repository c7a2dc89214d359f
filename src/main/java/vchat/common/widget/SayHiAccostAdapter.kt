package vchat.common.widget

import vchat.common.R
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindViewHolder

/**
 * The greetings to pick from in SayHiAccostView; a tap hands back the greeting's text.
 */
class SayHiAccostAdapter : BaseBindAdapter<String>() {
    override fun getLayoutId(): Int = R.layout.say_hi_accost_item

    override fun bind(holder: BindViewHolder<String>, item: String, position: Int) {
        holder.setText(R.id.accost_text, item)
        holder.addOnClickListener(R.id.accost_text)
    }
}
