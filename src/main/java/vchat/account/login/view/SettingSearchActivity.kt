/*
 * Lets the user type a numeric id and asks the presenter to load that user. When the presenter
 * calls showUser, the activity opens the private conversation screen for the result. The search
 * button is the only trigger; the input is parsed here and the lookup is done by the presenter.
 */
package vchat.account.login.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brinotia.deercommon.ui.FaceToolbar

import vchat.account.R
import vchat.account.R2
import vchat.account.login.contract.SettingSearchContract
import vchat.account.login.presenter.SettingSearchPresenter
import vchat.common.constant.Values
import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast

@Route(path = "/account/setting/search")
class SettingSearchActivity : ForegroundActivity<SettingSearchContract.Presenter>(), SettingSearchContract.View {
    @BindView(R2.id.search_et_button)
    lateinit var mSearchEtButton: EditText
    @BindView(R2.id.search_tv_button)
    lateinit var mSearchTvButton: TextView
    @BindView(R2.id.toolbar)
    lateinit var toolbar: FaceToolbar

    override fun createPresenter(): SettingSearchContract.Presenter? {
        return SettingSearchPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_search)
        toolbar.leftClick(View.OnClickListener { finish() })
        // Empty input is turned away with a toast. Text that is not a whole decimal number
        // within Long range is ignored.
        mSearchTvButton.setOnClickListener { v ->
            if (searchEditText.text.isNullOrEmpty()) {
                CommonToast.show("id不能为空")
            } else searchEditText.text.toString().toLongOrNull()?.let { mPresenter.loadUser(it) }
        }
    }

    /**
     * Routes to the conversation detail screen with the user's ryId as targetId and the private
     * conversation type. A null user still navigates, passing a null targetId.
     */
    override fun showUser(user: User?) {
        val postcard = ARouter.getInstance()
            .build("/message/conversation/detail")
        postcard.withString("targetId", user?.ryId)
        postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
        postcard.navigation(this)
    }

    /**
     * Alias for mSearchEtButton, read by the click handler in onCreate.
     */
    val searchEditText: EditText
        get() = mSearchEtButton
}
