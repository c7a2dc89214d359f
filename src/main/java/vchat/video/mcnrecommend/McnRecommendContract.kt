package vchat.video.mcnrecommend

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The MCN recommend page only offers a call; the call itself goes through CallPresenter.
 */
interface McnRecommendContract {
    abstract class Presenter : ForegroundPresenter<ForegroundView>()
}
