/*
 * Screen for viewing and changing the user's price for text, voice and video chat, keyed in code
 * by types 1, 2 and 3. On create it sets up the toolbar and asks the presenter for the price list,
 * whose result arrives in onPriceListLoaded and is kept in priceBean. Tapping a row disables it
 * and opens a ChargeSettingDialog with that type's options, and a chosen option goes to the
 * presenter, which reports back through onPriceChanged. That callback updates the row label, the
 * cached user info and priceBean together.
 */
package vchat.account.login.charge

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar

import vchat.account.R
import vchat.account.R2
import vchat.account.login.presenter.ChargeSettingPresenter
import vchat.account.login.view.ChargeSettingContract
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.web.view.WebActivity
import vchat.common.widget.dialog.ChargeSettingDialog
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

@Route(path = "/account/charge")
class ChargeSettingActivity : ForegroundActivity<ChargeSettingContract.Presenter>(), ChargeSettingContract.View {

	@BindView(R2.id.toolbar)
	lateinit var toolbar: FaceToolbar

	@BindView(R2.id.text_charge)
	lateinit var textCharge: ConstraintLayout

	@BindView(R2.id.text_charge_tv)
	lateinit var textChargeTv: TextView

	@BindView(R2.id.voice_charge)
	lateinit var voiceCharge: ConstraintLayout

	@BindView(R2.id.voice_charge_tv)
	lateinit var voiceChargeTv: TextView

	@BindView(R2.id.video_charge)
	lateinit var videoCharge: ConstraintLayout

	@BindView(R2.id.video_charge_tv)
	lateinit var videoChargeTv: TextView

	/**
	 * Null until onPriceListLoaded runs; showChargeDialog does nothing while it is null.
	 */
	private var priceBean: McnPriceBean? = null


	val explainUrl = "https://web.example/public/chargeExplain.html"

	override fun createPresenter(): ChargeSettingContract.Presenter? {
		return ChargeSettingPresenter()
	}

	fun showChargeDialog(type: Int) {
		// All three rows are enabled again here, before any early return, so a row disabled in
		// onClick stays tappable even when no dialog opens.
		textCharge.isEnabled = true
		voiceCharge.isEnabled = true
		videoCharge.isEnabled = true

		var curPriceGem: Int = 0
		var list: ArrayList<McnPriceItem?>? = null

		if (priceBean == null) return
		if (type == 1) {
			curPriceGem = priceBean!!.currNormalPrice
			list = priceBean?.normalPrice
		} else if (type == 2) {
			curPriceGem = priceBean!!.currVoicePrice
			list = priceBean?.voicePrice
		} else if (type == 3) {
			curPriceGem = priceBean!!.currVideoPrice
			list = priceBean?.videoPrice
		}

		// No dialog opens for a type without options, or for a type other than 1 to 3, since list
		// stays null then.
		if (list == null || list.size == 0) return

		val builder = ChargeSettingDialog.createBuilder()
		builder.setType(type)
		builder.setOkListener(object : ChargeSettingDialog.ChargeOnOkListener {
			override fun onOk(dialog: ChargeSettingDialog?, view: View?, item: McnPriceItem?) {
				// A null choice is ignored; the dialog is not dismissed here.
				item?.let {
					mPresenter.updatePrice(item, type)
				}
			}
		});
		builder.setCancelListener(object : ChargeSettingDialog.ChargeOnCancelListener {
			override fun onCancel(dialog: ChargeSettingDialog?, view: View?) {
				dialog?.dismiss()
			}
		})
		val dialog = builder.build(this, curPriceGem, list)

		dialog.show()
	}

	override fun onPriceListLoaded(priceBean: McnPriceBean) {
		// Saved so that later dialogs start from these prices and their option lists.
		this.priceBean = priceBean
		textChargeTv.text = priceBean.currNormalPrice.toString()
		voiceChargeTv.text = priceBean.currVoicePrice.toString()
		videoChargeTv.text = priceBean.currVideoPrice.toString()
	}

	override fun onPriceChanged(priceItem: McnPriceItem, type: Int) {
		// Any type other than 1 or 2 is treated as video. Keeping priceBean in step means the next
		// dialog for that type opens on the new price.
		if (type == 1) {
			textChargeTv.text = priceItem.price.toString()
			UserManager.getInstance().getUserInfo().normalChargeNum = priceItem.price
			priceBean?.currNormalPrice = priceItem.price
		} else if (type == 2) {
			voiceChargeTv.text = priceItem.price.toString()
			UserManager.getInstance().getUserInfo().voiceChargeNum = priceItem.price
			priceBean?.currVoicePrice = priceItem.price
		} else {
			videoChargeTv.text = priceItem.price.toString()
			UserManager.getInstance().getUserInfo().videoChargeNum = priceItem.price
			priceBean?.currVideoPrice = priceItem.price
		}
	}

	@OnClick(R2.id.text_charge, R2.id.voice_charge, R2.id.video_charge)
	fun onClick(v: View?) {
		if (v?.id == R.id.text_charge) {
			textCharge.isEnabled = false
			showChargeDialog(1)
		} else if (v?.id == R.id.voice_charge) {
			voiceCharge.isEnabled = false
			showChargeDialog(2)
		} else {
			videoCharge.isEnabled = false
			showChargeDialog(3)
		}
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_charge_setting)
		toolbar.leftClick(object : View.OnClickListener {
			override fun onClick(v: View?) {
				finish()
			}
		})
		toolbar.rightTextClick(object : View.OnClickListener {
			override fun onClick(view: View?) {
				// The page opens only when SchemeManager accepts explainUrl as an http link.
				if (SchemeManager.getInstance().isHttpUrl(explainUrl)) {
					WebActivity.startWithUrl(this@ChargeSettingActivity, explainUrl)
				}
			}
		})
		toolbar.setLeftTitle(getString(R.string.common_text_settings))
		toolbar.setRightTitle(getString(R.string.common_text_explain))
		toolbar.setRightTitleColor(R.color.black)

		// request the current charge prices
		mPresenter.loadPriceList()
	}
}
