/*
 * Shows a rolling banner of gift broadcasts, one page per GiftBroadCast. The init block gives the
 * banner GiftBroadCastItemFactory to make page views, plus a bind callback. That callback fills in
 * the two avatars and a coloured sentence built from rollContent. It also sets up an underlined
 * link that opens the on-TV route with ontvContent. setData and addBroadCast feed the banner
 * through execute, and data keeps the last list given. rollContent and ontvContent are read when a
 * page is bound or its link is clicked, so they should be set before data arrives.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.ymex.widget.banner.Banner
import cn.ymex.widget.banner.callback.BindViewCallBack

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import vchat.common.R
import vchat.common.entity.response.GiftBroadCast

class GiftBroadCastView constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Holds the last list passed to setData. addBroadCast copies this list and appends to the
     * copy, so it must hold every item already shown.
     */
    var data: List<GiftBroadCast> = ArrayList()
    /**
     * Template read again on every page bind. An empty value still produces the sender nickname,
     * because splitting it gives one empty segment at index 0.
     */
    var rollContent: String = ""
    /**
     * Sent as tvOnContent to the on-TV route when a page's link is clicked; the value it has at
     * click time is the one used.
     */
    var ontvContent: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_broadcast, this)
        val banner = findViewById<Banner<GiftBroadCast, View>>(R.id.banner)
        banner.createView(GiftBroadCastItemFactory)
        banner.bindView(object : BindViewCallBack<View, GiftBroadCast> {
            override fun bindView(view: View?, broadCast: GiftBroadCast?, position: Int) {
                val mLeftAvatar: FaceImageView? = view?.findViewById(R.id.left_avatar)
                val mRightAvatar: FaceImageView? = view?.findViewById(R.id.right_avatar)
                val mTextView: AppCompatTextView? = view?.findViewById(R.id.roll_text)
                val mRollOnTV: TextView? = view?.findViewById(R.id.roll_on_tv)
                mRollOnTV!!.setOnClickListener {
                    ARouter.getInstance().build("/broadcast/ontv")
                        .withString("tvOnContent", ontvContent)
                        .navigation(context)
                }
                mLeftAvatar!!.asCircle()
                mLeftAvatar.setImageUrl(broadCast?.userAvatar)
                mRightAvatar!!.asCircle()
                mRightAvatar.setImageUrl(broadCast?.targetUserAvatar)

                // Each "%s" in the roll text is filled with sender, receiver and gift name in turn
                val builder = SpannableStringBuilder()
                // Splitting "%s sent %s a %s" gives "", " sent ", " a ", "". Each segment is
                // appended in the template colour. Segments 0 to 2 are then followed by their
                // value, and segment 3 gets nothing after it.
                for ((index, item) in rollContent.split("%s").withIndex()) {
                    // Spans are set by offsets into builder, so each start is taken before its
                    // append.
                    var startIndex = builder.length
                    builder.append(item)
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#8A8A8A")), startIndex, startIndex + item.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    startIndex = builder.length
                    when (index) {
                        0 -> {
                            // The trailing space is appended but stays outside the name span,
                            // which covers only the nickname's length.
                            builder.append(broadCast?.userNickname).append(" ")
                            builder.setSpan(ForegroundColorSpan(Color.parseColor("#1E1E1E")), startIndex, startIndex + broadCast!!.userNickname!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        1 -> {
                            builder.append(broadCast?.targetNickname).append(" ")
                            builder.setSpan(ForegroundColorSpan(Color.parseColor("#1E1E1E")), startIndex, startIndex + broadCast!!.targetNickname!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        2 -> {
                            // No space follows the gift name; any text after it comes from the
                            // template's last segment.
                            builder.append(broadCast?.giftName)
                            builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF5C3C")), startIndex, startIndex + broadCast!!.giftName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                mTextView?.setText(builder)
                // The label text comes from the application context's resources and is then
                // underlined along its full length.
                val tvContent = SpannableString(KlCore.getApplicationContext().getResources().getString(R.string.broadcast_on_tv))
                tvContent.setSpan(UnderlineSpan(), 0, tvContent.length, 0)
                mRollOnTV.setText(tvContent)
            }

        })
        banner.setOrientation(1)
    }

    /**
     * A null list is ignored, leaving data and the banner as they were. Otherwise that same list
     * object becomes data and is handed to the banner.
     */
    fun setData(broadCastList: ArrayList<GiftBroadCast>?) {
        broadCastList?.let {
            data = broadCastList
            findViewById<Banner<GiftBroadCast, View>>(R.id.banner)
                .execute(broadCastList)
        }

    }

    /** Adds one broadcast after those shown. */
    fun addBroadCast(broadCast: GiftBroadCast) {
        // Copies data first, so the list passed earlier to setData is not changed. The whole list
        // is then executed on the banner again, for example 3 items becoming 4.
        setData(ArrayList(data).apply { add(broadCast) })
    }

    fun setBg(@DrawableRes layout: Int) {
        // Replaces the background of the gift_bc_bg container with the given drawable resource.
        findViewById<ConstraintLayout>(R.id.gift_bc_bg).setBackgroundResource(layout)
    }

    fun onGiftBroadCastClick(giftBroadCast: GiftBroadCast) {
    }
}
