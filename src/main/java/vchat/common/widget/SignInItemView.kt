/*
 * One day's cell in a sign-in row, drawn in one of three states chosen by bind. bind sets the
 * title and reward text, then picks signed, today or unsigned from the data flags. Only the today
 * state gets a click handler, which runs the caller's signInClick. Each state method sets the same
 * eight view properties, so a cell that is bound again never keeps colors, icons or overlays from
 * its earlier state.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R
import vchat.common.entity.SignInItemData

class SignInItemView: RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        RelativeLayout.inflate(context, R.layout.view_signini_item, this)
    }

    /**
     * Signed: white title, purple reward, signed top background, bottom background shown,
     * normal_diamond shown, and cover and status icon shown.
     */
    private fun showSignedState() {
        findViewById<AppCompatTextView>(R.id.signin_item_title)
            .setTextColor(Color.parseColor("#FFFFFFFF"))
        findViewById<AppCompatTextView>(R.id.reward_diamonds)
            .setTextColor(Color.parseColor("#FF7D49FF"))
        findViewById<View>(R.id.sign_item_up_bg)
            .setBackgroundResource(R.drawable.common_signin_item_signed_up_bg)
        findViewById<View>(R.id.sign_item_bottom_bg).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.bling_diamond).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.normal_diamond).visibility = View.VISIBLE
        findViewById<View>(R.id.sign_item_signed_cover).visibility = View.VISIBLE

        findViewById<AppCompatImageView>(R.id.signed_status_icon).visibility = View.VISIBLE
    }

    /**
     * Today: same colors and backgrounds as signed. It differs only in showing bling_diamond
     * instead of normal_diamond and in hiding the cover and status icon.
     */
    private fun showTodayState() {
        findViewById<AppCompatTextView>(R.id.signin_item_title)
            .setTextColor(Color.parseColor("#FFFFFFFF"))
        findViewById<AppCompatTextView>(R.id.reward_diamonds)
            .setTextColor(Color.parseColor("#FF7D49FF"))
        findViewById<View>(R.id.sign_item_up_bg)
            .setBackgroundResource(R.drawable.common_signin_item_signed_up_bg)
        findViewById<View>(R.id.sign_item_bottom_bg).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.bling_diamond).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.normal_diamond).visibility = View.GONE
        findViewById<View>(R.id.sign_item_signed_cover).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.signed_status_icon).visibility = View.GONE
    }

    /**
     * Unsigned: grey title and reward, unsigned top background, bottom background hidden,
     * normal_diamond shown, and no cover or status icon.
     */
    private fun showUnsignedState() {
        findViewById<AppCompatTextView>(R.id.signin_item_title)
            .setTextColor(Color.parseColor("#FF969998"))
        findViewById<AppCompatTextView>(R.id.reward_diamonds)
            .setTextColor(Color.parseColor("#FF969998"))
        findViewById<View>(R.id.sign_item_up_bg)
            .setBackgroundResource(R.drawable.common_signin_item_unsigned_up_bg)
        findViewById<View>(R.id.sign_item_bottom_bg).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.bling_diamond).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.normal_diamond).visibility = View.VISIBLE
        findViewById<View>(R.id.sign_item_signed_cover).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.signed_status_icon).visibility = View.GONE
    }

    fun bind(title: String, data: SignInItemData, signInClick: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.signin_item_title).text = title
        // For example, diamond 5 shows 金币x5.
        findViewById<AppCompatTextView>(R.id.reward_diamonds).text = "金币x${data.diamond}"

        // hasSign is checked first, so a day flagged as both signed and today shows as signed with
        // no click handler. Any value other than 1 counts as not set.
        if (data.hasSign == 1) {
            showSignedState()
            // Clears any handler left from an earlier bind.
            setOnClickListener(null)
            return
        }

        if (data.isToday == 1) {
            showTodayState()
            setOnClickListener { signInClick() }
            return
        }

        showUnsignedState()
        setOnClickListener(null)
    }
}
