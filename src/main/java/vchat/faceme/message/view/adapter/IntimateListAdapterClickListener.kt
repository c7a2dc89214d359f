/*
 * Click handler tied to one UserIntimateDegree row. It opens the private conversation for the
 * item's ryId, then records an Intimacy_click event carrying the userId the handler was built
 * with.
 */
package vchat.faceme.message.view.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap

import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.entity.response.UserIntimateDegree

internal class IntimateListAdapterClickListener(private val userId: Long, private val helper: BaseViewHolder,
                                                private val item: UserIntimateDegree)
    : View.OnClickListener {

    override fun onClick(view: View) {
        ARouter.getInstance().build("/message/conversation/detail")
                .withString("targetId", item.ryId)
                .withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
                .navigation()
        // The userId is sent as its decimal string under the key click_uid.
        val bundle = HashMap<String, String>()
        bundle["click_uid"] = userId.toString()
        Analytics.getInstance().trackShow("Intimacy_click", bundle)
    }
}
