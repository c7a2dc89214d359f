/*
 * Inflates the gift broadcast item layout for each banner page, without attaching it, and ignores
 * both the parent and the view type.
 */
package vchat.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.ymex.widget.banner.callback.CreateViewCallBack

import vchat.common.R

internal object GiftBroadCastItemFactory : CreateViewCallBack<View> {
    override fun createView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.view_gift_broadcast_item, null)
    }
}
