/*
 * Shows the diamond count a sign-in gave, plus an optional link. show packs both into the fragment
 * arguments and onViewCreated reads them back, so the values survive the fragment being recreated.
 * Both buttons end in dismissAllowingStateLoss, which does not fail after state has been saved.
 */
package vchat.faceme.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.web.view.WebActivity
import vchat.faceme.R

/**
 * Tells the coins a sign-in gave. "More tasks" opens the task centre page when one is known.
 */
class SignInGoldCoinGetDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sign_in_gold_coin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the count reads 0 and the link is empty, which hides the more button.
        val diamond = arguments?.getInt(KEY_DIAMOND) ?: 0
        val jumpUrl = arguments?.getString(KEY_JUMP_URL).orEmpty()
        view.findViewById<TextView>(R.id.sign_in_coin_num).text = getString(R.string.sign_in_coin_num, diamond)
        val more = view.findViewById<View>(R.id.sign_in_coin_more)
        // An empty jumpUrl hides the button, so its click handler only runs with a link.
        more.visibility = if (jumpUrl.isEmpty()) View.GONE else View.VISIBLE
        more.setOnClickListener {
            // Opens the link first and then closes; the OK button only closes.
            WebActivity.startWithUrl(context, jumpUrl)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.sign_in_coin_ok).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val KEY_DIAMOND = "diamond"
        private const val KEY_JUMP_URL = "jump_url"

        fun show(fragmentManager: FragmentManager, diamond: Int, jumpUrl: String): SignInGoldCoinGetDialog {
            val dialog = SignInGoldCoinGetDialog()
            dialog.arguments = Bundle().apply {
                putInt(KEY_DIAMOND, diamond)
                putString(KEY_JUMP_URL, jumpUrl)
            }
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
