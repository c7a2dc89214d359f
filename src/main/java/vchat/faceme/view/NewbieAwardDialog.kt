/*
 * Shows a newbie reward card with a description, a video count and a voice count over a background
 * image loaded from a URL. The caller supplies the three values through setArguments,
 * onSaveInstanceState stores them and onViewCreated restores them, so they survive recreation. The
 * values reach the views only in onImageSet, once the background has loaded, and a count of zero
 * hides its row. The dialog is not cancelable, closes through its dismiss button and runs the
 * registered callback on every dismissal.
 */
package vchat.faceme.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.imageloader.OnImageLoadedListener
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.faceme.R

class NewbieAwardDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>(), OnImageLoadedListener {
    var callback: (() -> Unit)? = null
    private var mNewUserTxt: String? = null
    private var mVideoTimes = 0
    private var mVoiceTimes = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_newbie_award2, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring before the image load starts puts the fields in place by the time onImageSet
        // reads them after recreation.
        initFromSavedInstanceState(savedInstanceState)

        setCancelable(false)

        val imageView = requireView().findViewById<FaceImageView>(R.id.fiv_bg)
        imageView.setOnImageLoadedListener(this)
        imageView.setImageUrl("http://static.example/image/sp/2021/03/25/1acf205cfbe6c56aea2f573c2242d3b9.png")
        requireView().findViewById<View>(R.id.dialog_dismiss).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * The text is written only when tv_desc is visible in the layout; each count row shows its
     * number or is hidden with GONE when the count is 0, so a video count of 3 with a voice count
     * of 0 shows only the video row.
     */
    override fun onImageSet(imageWidth: Int, imageHeight: Int) {
        if (requireView().findViewById<View>(R.id.tv_desc) != null) {
            if (requireView().findViewById<TextView>(R.id.tv_desc).visibility == View.VISIBLE) {
                requireView().findViewById<TextView>(R.id.tv_desc).text = mNewUserTxt
            }
        }
        if (mVideoTimes == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_one).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_one).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_one).text = mVideoTimes.toString()
        }
        if (mVoiceTimes == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_two).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_two).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_two).text = mVoiceTimes.toString()
        }
    }

    /**
     * A failed load leaves the text and count views as the layout defines them, since only
     * onImageSet fills them.
     */
    override fun onImageFail(t: Throwable?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keys must match those written in onSaveInstanceState; absent keys give null text and zero
     * counts.
     */
    private fun initFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mNewUserTxt = savedInstanceState.getString("new_user_txt")
            mVideoTimes = savedInstanceState.getInt("video_time")
            mVoiceTimes = savedInstanceState.getInt("voice_times")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("new_user_txt", mNewUserTxt)
        outState.putInt("video_time", mVideoTimes)
        outState.putInt("voice_times", mVoiceTimes)
    }

    fun reg(cb: () -> Unit) {
        callback = cb
    }

    /**
     * Overloads the framework setArguments with plain fields rather than a Bundle; call it before
     * the image loads, since onImageSet is where these values are shown.
     */
    fun setArguments(newUserTxt: String, videoTimes: Int, voiceTimes: Int) {
        mNewUserTxt = newUserTxt
        mVideoTimes = videoTimes
        mVoiceTimes = voiceTimes
    }

    companion object {
        private const val TAG = "NewbieAwardDialog"
    }
}
