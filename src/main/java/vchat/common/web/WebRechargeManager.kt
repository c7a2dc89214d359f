/*
 * Decides whether a recharge may go ahead, given today's recharge total and a warning threshold
 * from the caller. If the threshold is zero or not yet reached, the listener passes at once.
 * Otherwise a notice dialog appears, unless the user ticked "don't show again" after the start of
 * today. Its two buttons then pass or cancel.
 */
package vchat.common.web

import android.content.Context
import android.view.View

import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.PreferencesUtils
import com.kevin.core.utils.TimeUtils

import vchat.common.R
import vchat.common.widget.dialog.InvestMoneyNoticeDialog

open class WebRechargeManager {

    interface RechargeRiskTipListener {
        fun onResult(todayRecharge: Int, tipThreshold: Int)
        fun onError()
    }

    interface InvestCheckListener {
        fun onPass()
        fun onCancel()
    }

    /**
     * The listener may be null; the check and any dialog still run, but no result is reported.
     */
    fun investMoneyCheck(context: Context, todayRecharge: Int, tipThreshold: Int, listener: InvestCheckListener?) {
        LogUtil.d("recharge_tip", "充值提醒检测=》today_recharge:$todayRecharge tip_threshold:$tipThreshold")
        if (tipThreshold == 0) {
            listener?.onPass()
        } else {
            // Example: with a threshold of 500, a total of 499 passes silently, while 500 or more
            // goes on to the dialog check.
            if (todayRecharge < tipThreshold) {
                listener?.onPass()
            } else {
                var todayInvestMoney = TimeUtils.getTodayStart()
                // Holds the time saved when the user last ticked the dialog's checkbox. It is
                // compared with the start of today.
                val lastShowTime = PreferencesUtils.getLong(KlCore.getApplicationContext(), "preference_invest_money")
                // Show the notice at most once per day
                if (todayInvestMoney.time > lastShowTime) {
                    val builder = InvestMoneyNoticeDialog.builder()
                    builder.setTitle("温馨提示")
                    builder.setMessage(String.format(KlCore.getApplicationContext().getString(R.string.dialog_invest_check), tipThreshold))
                    builder.setOkListener(object : InvestMoneyNoticeDialog.InvestOnOkListener {
                        override fun onClick(dialog: InvestMoneyNoticeDialog?, view: View?, clickChecked: Boolean) {
                            // The time is saved only when the checkbox is ticked, so an unticked
                            // dismissal lets the dialog return on the next check. Both buttons
                            // follow this rule.
                            if (clickChecked) {
                                PreferencesUtils.putLong(KlCore.getApplicationContext(), "preference_invest_money", TimeUtils.getCurrentTimeMillis())
                            }
                            listener?.onPass()
                        }

                    })
                    builder.setCancelListener(object : InvestMoneyNoticeDialog.InvestOnCancelListener {
                        override fun onClick(dialog: InvestMoneyNoticeDialog?, view: View?, clickChecked: Boolean) {
                            if (clickChecked) {
                                PreferencesUtils.putLong(KlCore.getApplicationContext(), "preference_invest_money", TimeUtils.getCurrentTimeMillis())
                            }
                            listener?.onCancel()
                        }
                    })

                    val dialog = builder.build(context)
                    dialog.show()
                } else {
                    listener?.onPass()
                }
            }
        }

    }
}
