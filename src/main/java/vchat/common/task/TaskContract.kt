/*
 * Pairs a foreground view that shows a reward (value, title, icon, optional description) with the
 * presenter base that drives it.
 */
package vchat.common.task

import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundView

/**
 * 任务签到、领取界面接口定义
 */
interface TaskContract{

    interface View : ForegroundView {
        fun showReward(rewardValue:Int,title:String,icon :String ,desc:String?)
    }

    abstract class Presenter : ExecPresenter<View>()
}
