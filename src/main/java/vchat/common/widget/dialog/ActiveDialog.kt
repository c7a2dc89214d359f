/*
 * A centred dialog shows a promotional image described by the MasterActiveData passed in its
 * arguments. Tapping the image opens jumpUrl as an H5 page and closes the dialog, and a close
 * button also dismisses it. Both the show and the tap are reported to Analytics with the data's
 * reportName. showDialog creates the dialog, stores the data and shows it.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.MasterActiveData
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract

class ActiveDialog : CenterFragmentDialog<EmptyContract.Presenter>() {
    var activeData: MasterActiveData? = null
        private set

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_master_active, container, false)
    }

    /**
     * The data is read, and the show event tracked, on every creation of the fragment, including
     * recreation from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            activeData = args.getParcelable("active_data")
            activeData?.let {
                Analytics.getInstance()
                        .trackShow("generalwindow_show", mapOf("name" to it.reportName))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no data, only the close button below is wired up.
        activeData?.let { data ->
            if (!data.activeImageUrl.isNullOrEmpty()) {
                val activeImg = requireView().findViewById<FaceImageView>(R.id.active_img)
                // Rounds the corners by 18dp, converted to pixels for the current screen density.
                activeImg.asRoundRect(DensityUtil.dp2px(context, 18F))
                activeImg.setImageUrl(data.activeImageUrl)
            }

            // The click listener is set only when jumpUrl is non-empty, so an image without a link
            // shows but does nothing on tap.
            if (!data.jumpUrl.isNullOrEmpty()) {
                val activeImg = requireView().findViewById<FaceImageView>(R.id.active_img)
                activeImg?.setOnClickListener {
                    // Reads the property again when the tap happens and reports the click before
                    // the page opens.
                    activeData?.let {
                        Analytics.getInstance().trackClick(
                            "generalwindow_click",
                            mapOf(
                                "name" to it.reportName
                            )
                        )
                    }
                    LocalH5Provider.getInstance().openUrl(context, data.jumpUrl, "")
                    dismissAllowingStateLoss()
                }
            }
        }
        // Wired whether or not any data was present, so the dialog can always be closed.
        val dialogClose = requireView().findViewById<AppCompatImageView>(R.id.dialog_close)
        dialogClose?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun showDialog(
                fragmentManager: FragmentManager,
                data: MasterActiveData
        ): ActiveDialog {
            val dialog = ActiveDialog()
            val args = Bundle()
            // Stored in the arguments so that onCreate can read it back under the key
            // "active_data".
            args.putParcelable("active_data", data)
            dialog.arguments = args
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
