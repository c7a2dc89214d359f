/*
 * Opens the recharge page through LocalH5Provider with a fixed label and query, whichever view was
 * clicked.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.view.View

import vchat.common.manager.LocalH5Provider

internal class MineDiamondClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        LocalH5Provider.getInstance().openRecharge(context, "Diamonds", "?from=33")
    }
}
