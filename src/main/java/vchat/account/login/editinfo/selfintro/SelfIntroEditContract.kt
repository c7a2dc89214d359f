/*
 * Pairs the self-intro edit screen with its presenter; the view only adds a callback that receives
 * the uploaded images.
 */
package vchat.account.login.editinfo.selfintro

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SelfIntroEditContract
{

    interface View : ForegroundView
    {
        fun onImagesUploaded(imageList: List<String>)
    }

    abstract class Presenter : ForegroundPresenter<SelfIntroEditContract.View>()
}
