/*
 * Shows a broadcast-on-TV screen with text from the launching intent and a two-option toggle for
 * gift-wall privacy. On create it asks the presenter for the current client settings, and the
 * presenter calls back showPrivacySettings to mark one option selected. A tap changes the
 * selection at once and sends the new choice to the presenter. The server's reply goes through
 * showPrivacySettings again, so the screen ends up matching the stored settings. hideInGiftWall is
 * the one piece of local state that both paths read and write.
 */
package vchat.common.ontv

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.app.KlCore

import vchat.common.R
import vchat.common.R2
import vchat.common.im.bean.UserClientSettingBean
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.ContactTitleBar

@Route(path = "/broadcast/ontv")
class BroadCastOnTvActivity : ForegroundActivity<BroadCastOnTvContract.Presenter>(),
    BroadCastOnTvContract.View {

    @BindView(R2.id.tv_on_content)
    lateinit var topTv: TextView

    @BindView(R2.id.bottom_layer_checkbox1)
    lateinit var bottomLayerCheckbox1: TextView

    @BindView(R2.id.bottom_layer_checkbox2)
    lateinit var bottomLayerCheckbox2: TextView

    @BindView(R2.id.bottom_layer_tv1)
    lateinit var bottomLayerTv1: TextView

    @BindView(R2.id.bottom_layer_tv2)
    lateinit var bottomLayerTv2: TextView

    @BindView(R2.id.broad_cast_on_toolbar)
    lateinit var toolbar: ContactTitleBar

    private var tvContent: String = ""
    /**
     * Local copy of the server flag; true means the second option is shown selected.
     */
    private var hideInGiftWall = false

    override fun showPrivacySettings(clientSettingBean: UserClientSettingBean?) {
        val privacyBean = clientSettingBean?.privacy
        // The presenter passes only non-null beans, but privacy must also be present or the !!
        // throws.
        hideInGiftWall = privacyBean!!.is_hide_in_gift_wall
        if (hideInGiftWall) {
            bottomLayerCheckbox1.setBackgroundResource(R.mipmap.broadcast_on_tv_unselected)
            bottomLayerCheckbox2.setBackgroundResource(R.mipmap.broadcast_on_tv_selected)
        } else {
            bottomLayerCheckbox1.setBackgroundResource(R.mipmap.broadcast_on_tv_selected)
            bottomLayerCheckbox2.setBackgroundResource(R.mipmap.broadcast_on_tv_unselected)
        }
    }

    override fun createPresenter(): BroadCastOnTvContract.Presenter {
        return BroadCastOnTvPresenter()
    }

    @OnClick(R2.id.bottom_layer_checkbox1, R2.id.bottom_layer_checkbox2, R2.id.bottom_layer_tv1, R2.id.bottom_layer_tv2)
    fun onClick(view: View?) {
        // Each option can be tapped on its box or on its label.
        if (view?.id == R.id.bottom_layer_checkbox1 || view?.id == R.id.bottom_layer_tv1) {
            // Tapping the option that is already selected does nothing, so no repeat request is
            // sent.
            if (hideInGiftWall) {
                hideInGiftWall = false
                bottomLayerCheckbox1.setBackgroundResource(R.mipmap.broadcast_on_tv_selected)
                bottomLayerCheckbox2.setBackgroundResource(R.mipmap.broadcast_on_tv_unselected)
                // Only the gift-wall argument is non-zero, so only that field is sent; choosing
                // the first option sends 2.
                mPresenter.updatePrivacy(0, 0, 2, 0)
            }
        } else if (view?.id == R.id.bottom_layer_checkbox2 || view?.id == R.id.bottom_layer_tv2) {
            if (!hideInGiftWall) {
                hideInGiftWall = true
                bottomLayerCheckbox1.setBackgroundResource(R.mipmap.broadcast_on_tv_unselected)
                bottomLayerCheckbox2.setBackgroundResource(R.mipmap.broadcast_on_tv_selected)
                // Choosing the second option sends 1 for the same field.
                mPresenter.updatePrivacy(0, 0, 1, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broad_cast_on_tv)
        toolbar.toolbar.leftClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        toolbar.toolbar.leftTitle.visibility = View.GONE
        toolbar.toolbar.setTitle(KlCore.getApplicationContext().resources.getString(R.string.broadcast_on_tv_str))
        tvContent = intent.getStringExtra("tvOnContent")
        topTv.text = tvContent
        // Until the reply arrives, hideInGiftWall stays false, so a tap on the second option
        // already sends a change.
        mPresenter.fetchClientSettings()
    }

}
