package vchat.common.widget

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore
import vchat.common.R
import vchat.common.manager.ConfigManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.web.WebUtil

/** 认证 Dialog
 */
class MasterVerify2Dialog : CenterFragmentDialog<EmptyContract.Presenter>() {

    /**
     * Chooses which title the dialog shows. Values other than 1 to 4 leave the layout's default
     * title and button text.
     */
    private var from = 0
    private var message = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getInt("key_from")
            message = it.getString("key_message") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_masterverify2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cases 1 and 4 show the caller's message, so they are meant to be opened through
        // showWithMessage; show() passes no message.
        when (from) {
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.verify_title).text = message
            }
            2 -> {
                // The string resource is parsed as HTML, so markup in it is shown as styling
                // rather than as literal tags.
                requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                    SpannableString(
                        Html.fromHtml(getString(R.string.verify_and_recommend_video_not_completed))
                    )
            }
            3 -> {
                requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                    KlCore.getApp().getString(R.string.chat_real_person_verify)
            }
            4 -> {
                requireView().findViewById<AppCompatTextView>(R.id.verify_title).text = message
                requireView().findViewById<AppCompatTextView>(R.id.verify_btn).text = "上传头像"
            }
        }

        // Case 4 opens the profile edit page; every other case opens the verify-center web page,
        // and only when the config holds a non-empty URL. The dialog closes either way.
        requireView().findViewById<AppCompatTextView>(R.id.verify_btn).setOnClickListener {
            if (from == 4) {
                ARouter.getInstance().build("/self/info/edit").navigation(context)
            } else {
                val url = ConfigManager.getInstance().configInfo.h5.verify_center
                if (!url.isNullOrEmpty()) {
                    WebUtil.openUrl(activity, "", url)
                }
            }
            // Allowing state loss keeps a late tap from throwing after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Passes no message, so use it only for cases that take their title from resources.
         */
        fun show(fragmentManager: FragmentManager, from: Int) {
            val dialog = MasterVerify2Dialog()

            val bundle = Bundle()
            bundle.putInt("key_from", from)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
        }

        fun showWithMessage(fragmentManager: FragmentManager, from: Int, message: String) {
            val dialog = MasterVerify2Dialog()

            val bundle = Bundle()
            bundle.putInt("key_from", from)
            bundle.putString("key_message", message)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
        }
    }
}
