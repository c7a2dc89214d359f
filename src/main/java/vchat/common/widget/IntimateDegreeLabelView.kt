/*
 * A compact text label that shows an intimacy degree, with an icon chosen by tier. updateDegree
 * hides the label when the degree is zero or less. Otherwise it stores the contact id and avatar,
 * sets the icon and text, and decides whether a tap does anything. onClick uses those stored
 * fields to request the detail through runOnThread. On success it calls updateDegree again with
 * the returned degree and shows one reused detail dialog through the hosting FragmentActivity's
 * fragment manager. Until updateDegree has stored a positive id and a non-empty avatar, clicks do
 * nothing.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.http.net.RestClient

import vchat.common.R
import vchat.common.entity.IntimateDegreeDetail
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.widget.dialog.IntimateDegreeDetailDialog

class IntimateDegreeLabelView(context: Context, attrs: AttributeSet?):AppCompatTextView(context, attrs), View.OnClickListener {
    var mContactsId: Long = 0
    var mContactsAvatar: String? = null
    var mShowDialog: Boolean = false

    /**
     * Styles the pill: background, a 2dp gap between icon and text, 11dp of horizontal padding,
     * and centered content.
     */
    init {
        setBackgroundResource(R.drawable.intimate_degree_text_bg)
        compoundDrawablePadding = SizeUtils.dp2px(2f)
        setPadding(SizeUtils.dp2px(11f), 0, SizeUtils.dp2px(11f), 0)
        gravity = Gravity.CENTER
    }

    /**
     * One dialog per label, reused on every tap.
     */
    private val detailDialog: IntimateDegreeDetailDialog = IntimateDegreeDetailDialog()

    /**
     * Each band is 20 wide and its upper bound is exclusive: 19.9 gives small_1, 45 gives
     * small_40, and 100 or more gives small_100.
     */
    private fun getDegreeIcon(degree: Float): Int {
        return when {
            degree < 20 -> R.mipmap.intimate_degree_small_1
            degree < 40 -> R.mipmap.intimate_degree_small_20
            degree < 60 -> R.mipmap.intimate_degree_small_40
            degree < 80 -> R.mipmap.intimate_degree_small_60
            degree < 100 -> R.mipmap.intimate_degree_small_80
            else -> R.mipmap.intimate_degree_small_100
        }
    }

    fun updateDegree(degree: Float, contactsId: Long, contactsAvatar: String?, showDialog: Boolean = false) {
        // Returns before touching the stored contact or the click listener, so those keep their
        // earlier values.
        if (degree <= 0)   {
            visibility = View.GONE
            return
        }

        this.mShowDialog = showDialog

        // Setting any click listener, even null, makes a View clickable, so clickability is
        // cleared explicitly when no dialog is wanted.
        if (showDialog) {
            setOnClickListener(this)
        } else {
            setOnClickListener(null)
            isClickable = false
        }

        visibility = View.VISIBLE
        this.mContactsId = contactsId
        this.mContactsAvatar = contactsAvatar

        setCompoundDrawablesRelativeWithIntrinsicBounds(getDegreeIcon(degree), 0, 0, 0)
        // Values above 100000 collapse to "10w+°C". Others use Float.toString, so 36.5 gives
        // "36.5°C" and 12 gives "12.0°C".
        text =  if (degree > 100000) "10w+°C" else degree.toString() + "°C"
    }

    override fun onClick(v: View?) {
        // Needs a positive contact id and an avatar, both stored by updateDegree; the avatar is
        // also passed to the dialog.
        if (mContactsId <= 0 || mContactsAvatar.isNullOrEmpty())
            return

        runOnThread(object :IExec<IntimateDegreeDetail>{
            override fun fetchValueSync(): IntimateDegreeDetail? {
                val params = HashMap<String, Any>()
                // The request sends only the stored contact id, under to_user_id.
                params["to_user_id"] = mContactsId
                val builder = RestClient.builder()
                builder.setUrl("/user/userApi/GetIntimateDegreeDetail")
                builder.setParams(params)
                return builder.toSyncClient(IntimateDegreeDetail::class.java)
                        .execute()
            }

            override fun onGetValueError(error: LocaleException) {
            }

            override fun onGetValueSuccessful(detail: IntimateDegreeDetail?) {
                detail?.let {
                    // Refreshes the label with the server's degree while keeping the current
                    // contact and dialog setting. A returned degree of zero or less hides the
                    // label, but the dialog is still shown.
                    updateDegree(it.degree, mContactsId, mContactsAvatar, mShowDialog)
                    // Outside a FragmentActivity there is no fragment manager to use, so only the
                    // label is refreshed.
                    if (context is FragmentActivity) {
                        detailDialog.apply {
                            // Closes whatever dialog the reused instance currently holds before
                            // showing it again.
                            dialog?.dismiss()
                            showDegreeDetail((this@IntimateDegreeLabelView.context as FragmentActivity).supportFragmentManager, it, mContactsAvatar)
                        }
                    }
                }
            }

        }, IntimateDegreeLabelView::class.java)
    }
}
