/*
 * Shows the three say-hi settings rows and opens the matching editor screen when a row is tapped.
 * The presenter reloads the setting in every onResume, so coming back from an editor refreshes the
 * row labels through showSayHiSetting.
 */
package vchat.account.login.view

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_sayhi_setting.*
import vchat.account.R
import vchat.account.login.accost_album.AccostAlbumActivity
import vchat.account.login.bean.SayHiSettingData
import vchat.account.login.contract.SayHiSettingContract
import vchat.account.login.presenter.SayHiSettingPresenter
import vchat.common.mvp.ForegroundActivity

@Route(path = "/account/say_hi_setting")
class SayHiSettingActivity : ForegroundActivity<SayHiSettingContract.Presenter>(), SayHiSettingContract.View {

    override fun createPresenter(): SayHiSettingContract.Presenter = SayHiSettingPresenter()

    /**
     * For each field, 0 shows the "点击设置" prompt and any other value clears it. For example,
     * customSayHi 0 with sayHiVoice 1 shows the prompt only on the custom row. A null setting
     * leaves the rows unchanged.
     */
    override fun showSayHiSetting(setting: SayHiSettingData?) {
        setting?.let {
            item_custom_sayhi.setRightText(if (it.customSayHi == 0) "点击设置" else "")
            item_sayhi_albumn.setRightText(if (it.sayHiAlbumn == 0) "点击设置" else "")
            item_say_hi_voice.setRightText(if (it.sayHiVoice == 0) "点击设置" else "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sayhi_setting)
        sayhi_toolbar.setTitle(R.string.sayhi_setting)
        sayhi_toolbar.leftImage.setOnClickListener { finish() }
        item_custom_sayhi.setOnClickListener {
            startActivity(Intent(this, WriteSayHiActivity::class.java))
        }
        item_sayhi_albumn.setOnClickListener {
            startActivity(Intent(this, AccostAlbumActivity::class.java))
        }
        item_say_hi_voice.setOnClickListener {
            startActivity(Intent(this, AudioRecordSayHiActivity::class.java))
        }
    }

    override fun onResume() {
        // Loading here instead of in onCreate also covers coming back from each editor.
        super.onResume()
        mPresenter.loadSayHiSetting()
    }
}
