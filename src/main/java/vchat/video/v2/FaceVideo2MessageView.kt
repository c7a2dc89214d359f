/*
 * Shows a vertical list of chat rows for a video screen: incoming and outgoing messages, incoming
 * and outgoing gifts, and a not-enough-coins notice. Callers add one entry at a time through
 * addMessage, which appends it to the adapter and scrolls to it. The adapter reads each entry's
 * type and hands the row to the provider whose viewType matches it. Each provider inflates its own
 * layout and fills its text view with one field of the entry.
 */
package vchat.video.v2

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.kevin.core.utils.DensityUtil
import vchat.video.R

class FaceVideo2MessageView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private val messageAdapter = Adapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            // Stacking from the end keeps rows pinned to the bottom while there are too few to
            // fill the view, so the newest row sits lowest.
            stackFromEnd = true
        }
        val padding = DensityUtil.dip2px(context, 4f)
        // Spacing between message rows
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the top offset is set, so every row, the first included, gets 4dp of space
                // above it and none below.
                outRect.top = padding
            }
        })
        adapter = messageAdapter
    }

    fun addMessage(messageData: FaceVideo2Contract.MessageData) {
        messageAdapter.addData(messageData)
        // This runs after addData, so size - 1 is the index of the row that was just appended.
        smoothScrollToPosition(messageAdapter.data.size - 1)
    }

    private inner class Adapter :
        MultipleItemRvAdapter<FaceVideo2Contract.MessageData, BaseViewHolder>(null) {
        init {
            // The adapter calls finishInitialize in its own init block so that
            // registerItemProvider fills the provider lookup before any row is bound.
            finishInitialize()
        }

        /**
         * The type must equal a registered viewType: 0 is a message in, 1 a message out, 2 a gift
         * in, 3 a gift out, 4 not enough coins.
         */
        override fun getViewType(t: FaceVideo2Contract.MessageData): Int = t.type

        override fun registerItemProvider() {
            mProviderDelegate.apply {
                registerProvider(MessageInItem())
                registerProvider(MessageOutItem())
                registerProvider(GiftOutItem())
                registerProvider(GiftInItem())
                registerProvider(CoinNotEnoughItem())
            }
        }
    }

    private abstract class AbsItemProvider :
        BaseItemProvider<FaceVideo2Contract.MessageData, BaseViewHolder>()

    private inner class MessageInItem : AbsItemProvider() {
        override fun layout(): Int = R.layout.face_video_2_messages_message_in
        override fun viewType(): Int = 0

        override fun convert(
            helper: BaseViewHolder,
            data: FaceVideo2Contract.MessageData,
            position: Int
        ) {
            // A null messageIn passes null to the TextView, which then shows empty text.
            helper.getView<TextView>(R.id.text).text = data.messageIn?.text
        }
    }

    private class MessageOutItem : AbsItemProvider() {
        override fun layout(): Int = R.layout.face_video_2_messages_message_out
        override fun viewType(): Int = 1

        override fun convert(
            helper: BaseViewHolder,
            data: FaceVideo2Contract.MessageData?,
            position: Int
        ) {
            // Falling back to an empty string clears the text when messageOut is missing, so a
            // recycled row shows no stale text.
            helper.setText(R.id.text, data?.messageOut?.text ?: "")
        }
    }

    private class GiftInItem : AbsItemProvider() {
        override fun layout(): Int = R.layout.face_video_2_messages_gift_in
        override fun viewType(): Int = 2

        override fun convert(
            helper: BaseViewHolder,
            data: FaceVideo2Contract.MessageData?,
            position: Int
        ) {
            // Like the outgoing message row, this row reads only giftIn and shows an empty string
            // when that field is missing.
            helper.setText(R.id.text, data?.giftIn?.text ?: "")
        }
    }

    private class GiftOutItem : AbsItemProvider() {
        override fun layout(): Int = R.layout.face_video_2_messages_gift_out
        override fun viewType(): Int = 3

        override fun convert(
            helper: BaseViewHolder,
            data: FaceVideo2Contract.MessageData?,
            position: Int
        ) {
            helper.setText(R.id.text, data?.giftOut?.text ?: "")
        }
    }

    private class CoinNotEnoughItem : AbsItemProvider() {
        override fun layout(): Int = R.layout.face_video_2_messages_coin_not_enough
        override fun viewType(): Int = 4

        override fun convert(
            helper: BaseViewHolder,
            data: FaceVideo2Contract.MessageData?,
            position: Int
        ) {
            // This row takes coinNotEnough.message rather than a text field, with an empty string
            // when the notice is missing.
            helper.setText(R.id.text, data?.coinNotEnough?.message ?: "")
        }
    }
}
