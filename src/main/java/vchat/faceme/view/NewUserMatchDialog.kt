/*
 * Shows a non-cancelable prompt for a new-user match with a confirm and a close button, both
 * handled by onClick, which also records click analytics under "1240" with the chosen type.
 * Confirm opens the match screen and dismisses; close dismisses, posts a cancelled
 * MatchFinishEvent and unregisters this dialog from the default EventBus. Every dismissal then
 * runs the callback registered through reg.
 */
package vchat.faceme.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus
import vchat.common.analytics.Analytics
import vchat.common.entity.response.UserNewInfo
import vchat.common.event.MatchFinishEvent
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.contacts.home.match.UserHomeMatchActivity
import vchat.faceme.R

class NewUserMatchDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>(), View.OnClickListener {
    /**
     * Read from arguments in onCreate; false when the arguments or the key are absent.
     */
    private var showShutOffButton = false
    var callback: (() -> Unit)? = null

    /**
     * Identifies the clicked view by comparing it with the views found by id; a click on neither
     * still logs the analytics event with an empty parameter map.
     */
    override fun onClick(v: View?) {
        val param = HashMap<String, String>()
        if (v == requireView().findViewById<View>(R.id.dialog_ok)) {
            val ctx = context
            if (null != ctx) {
                // The match screen is started only while the fragment still has a context; the
                // dismissal and the analytics type follow either way.
                UserHomeMatchActivity.start(ctx, view, true, true)
            }
            param["type"] = "confirm"
            dismiss()
        } else if (v == requireView().findViewById<AppCompatImageView>(R.id.dialog_close)) {
            dismiss()
            // The event reports the match as cancelled by the user, with success false and
            // cancelled true.
            val matchFinishEvent = MatchFinishEvent()
            matchFinishEvent.success = false
            matchFinishEvent.cancelled = true
            EventBus.getDefault().post(matchFinishEvent)
            EventBus.getDefault().unregister(this)
            param["type"] = "cancel"
        }
        Analytics.getInstance().trackClick("1240", param)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            showShutOffButton = arguments?.getBoolean("showShutOffButton") ?: false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_new_user_match, null)
    }

    /**
     * The callback runs after the base dismissal handling, for confirm and close alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two buttons can close the dialog; back presses and outside touches do not.
        setCancelable(false)

        requireView().findViewById<View>(R.id.dialog_ok).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close).setOnClickListener(this)
    }

    fun reg(cb: () -> Unit) {
        callback = cb
    }

    companion object {
        fun show(fragmentManager: FragmentManager, userNewInfo: UserNewInfo): NewUserMatchDialog {
            val newUserMatchDialog = NewUserMatchDialog()
            val bundle = Bundle()
            bundle.putBoolean("showShutOffButton", userNewInfo.showShutOffButton())
            newUserMatchDialog.arguments = bundle
            newUserMatchDialog.show(fragmentManager)
            return newUserMatchDialog
        }
    }
}
