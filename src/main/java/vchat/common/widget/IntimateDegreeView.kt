package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.kevin.core.http.net.RestClient

import java.text.DecimalFormat

import vchat.common.R
import vchat.common.entity.IntimateDegreeDetail
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.widget.dialog.IntimateDegreeDetailDialog

/**
 * A frame that shows an intimacy degree with a tiered icon and the value to two decimal places.
 * bindDegree stores the contact id and avatar, fills the inflated icon and text, and makes the
 * root clickable. A click uses the stored values to fetch the detail through runOnThread. On
 * success it rebinds with the returned degree and shows one reused detail dialog, if the context
 * is a FragmentActivity. Unlike the label variant, this view is never hidden, and after any bind
 * it always responds to taps.
 */
class IntimateDegreeView(context: Context, attrs: AttributeSet?):FrameLayout(context, attrs), View.OnClickListener {
    var mContactsId: Long = 0
    var mContactsAvatar: String? = null

    init {
        // Attaches the layer layout to this frame, so bindDegree can find its children by id.
        LayoutInflater.from(context).inflate(R.layout.layout_intimate_degree_view_layer, this)
    }

    /**
     * One dialog per view, reused on every tap.
     */
    private val detailDialog: IntimateDegreeDetailDialog = IntimateDegreeDetailDialog()

    /**
     * Same bands as the label view: 45 gives small_40, and 100 or more gives small_100.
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

    /**
     * Looks the children up on every call, and each id must exist in the inflated layer, or the
     * call throws.
     */
    fun bindDegree(degree: Float, contactsId: Long, contactsAvatar: String?) {
        this.mContactsId = contactsId
        this.mContactsAvatar = contactsAvatar
        findViewById<AppCompatImageView>(R.id.intimate_degree_icon).setImageResource(getDegreeIcon(degree))
        // DecimalFormat("0.00") always shows two decimals: 36.5 gives "36.50°C", 0 gives "0.00°C",
        // and 1234.567 gives "1234.57°C".
        findViewById<AppCompatTextView>(R.id.intimate_degree_tv).text = "${DecimalFormat("0.00").format(degree)}°C"
        // The listener goes on the inner root, so taps anywhere on the layer reach onClick.
        findViewById<ConstraintLayout>(R.id.intimate_degree_root).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Nothing is requested until bindDegree has stored a positive id and a non-empty avatar.
        if (mContactsId <= 0 || mContactsAvatar.isNullOrEmpty())
            return

        runOnThread(object :IExec<IntimateDegreeDetail>{
            override fun fetchValueSync(): IntimateDegreeDetail? {
                val params = HashMap<String, Any>()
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
                    // Rebinds with the server's degree before the dialog opens, so the view and
                    // the dialog show the same value.
                    bindDegree(it.degree, mContactsId, mContactsAvatar)
                    if (context is FragmentActivity) {
                        detailDialog.apply {
                            // Closes any dialog the reused instance currently holds before showing
                            // it again.
                            dialog?.dismiss()
                            showDegreeDetail((this@IntimateDegreeView.context as FragmentActivity).supportFragmentManager, it, mContactsAvatar)
                        }
                    }
                }
            }

        }, IntimateDegreeView::class.java)
    }
}
