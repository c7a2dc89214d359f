package vchat.faceme.presenter

import com.google.gson.JsonArray
import kotlin.jvm.internal.Ref
import vchat.common.greendao.user.UserBase
import vchat.faceme.contract.AccostDialogContract

/**
 * Sends the chosen users' ids to OneKeyAccost (requestOneKeyAccost) and closes the dialog once it returns.
 */
class AccostPresenter : AccostDialogContract.Presenter() {

    override fun submit(users: ArrayList<UserBase>) {
        val itemArray = Ref.ObjectRef<JsonArray>()
        itemArray.element = JsonArray()
        for (user in users) {
            itemArray.element.add(user.userId)
        }
        exec { vc -> requestOneKeyAccost(itemArray, vc) }
    }

    fun accostSubmitOnMain() {
        mView?.onSubmitSuccess()
    }
}
