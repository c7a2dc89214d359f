/*
 * Lists the languages from the config, preselects one and records the chosen key in the
 * Information passed in the intent. On next, that Information is sent through
 * PersonalFillPresenter.updateUserInfo, and onFillStart closes the screen. onCreate works out
 * language and languageMatched, and the adapter's convert uses both to choose the first
 * preselected row. Row clicks replace that choice through setSelectedPosition.
 */
package vchat.account.login.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.activity_select_language.*
import vchat.account.R
import vchat.account.login.bean.Information
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.common.entity.LanguageBean
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.StringUtil

/**
 * 选择语言
 */
@Route(path = "/account/select_language")
class SelectLanguageActivity : ForegroundActivity<PersonalFillPresenter>(), PersonalFillContract.View {
    /**
     * The current language from StringUtil.getLanguage, read once in onCreate and used by the
     * adapter when it preselects a row.
     */
    var language: String? = null
        private set
    var adapter: Adapter? = null
        private set
    var information: Information? = null
        private set
    /**
     * True when some config key starts with language. In convert it decides between preselecting
     * that language and falling back to a key that starts with "en".
     */
    var languageMatched = false
        private set
    override fun createPresenter(): PersonalFillPresenter = PersonalFillPresenter()

    override fun uploadAliImgSuccess(path: Pair<String, String>, type: Int) {

    }

    override fun uploadAvatarFailed() {
    }

    override fun onFillStart() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        toolbar.setLeftTitle(getString(R.string.change_your_language))
        toolbar.leftClick(View.OnClickListener {
            finish()
        })
        // Null when the extra is missing or of another type; then no choice is recorded and
        // updateUserInfo gets null.
        information = intent.getSerializableExtra("information") as? Information
        val configInfo = ConfigManager.getInstance().configInfo
        val languages = configInfo.language_map
        language = StringUtil.getLanguage()

        // If language_map is null, languageMatched stays false and the adapter is given null data.
        if (languages != null) {
            languageMatched = containsLanguage(languages, StringUtil.getLanguage())
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = layoutManager
        adapter = Adapter()
        recycler_view.adapter = adapter
        adapter?.setNewData(languages)
        // A tap moves the checkmark by storing the position and rebinding every row, then writes
        // that row's key into information.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter?.setSelectedPosition(position)
            this.adapter?.notifyDataSetChanged()
            information?.language = languages?.get(position)?.key
        }
        tv_next?.isEnabled = true
        tv_next?.setOnClickListener {
            mPresenter.updateUserInfo(information)
        }


    }

    /**
     * Prefix match: language "pt" matches a key "pt-BR", but "pt-BR" does not match "pt". An empty
     * list gives false.
     */
    fun containsLanguage(languages: List<LanguageBean>, language: String): Boolean {
        for (i in languages) {
            if (i.key.startsWith(language)) {
                return true
            }
        }
        return false
    }

    inner class Adapter : BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language_layout) {

        /**
         * -1 means no row has been chosen yet. The first bound row that fits the rule in convert
         * sets it, and from then on only that row shows the checkmark.
         */
        private var selectedPosition = -1

        override fun convert(helper: BaseViewHolder?, item: LanguageBean?) {
            helper?.setText(R.id.tv_name, item?.name)
            LogUtil.d("language--",language)
            // While nothing is selected: with an empty language or no match, the first row whose
            // key starts with "en" is checked. Otherwise the first row whose key starts with
            // language is checked, and its key is written into information.
            if (selectedPosition == -1) {
                if (TextUtils.isEmpty(language)) {
                    if (item?.key?.startsWith("en")!!) {
                        helper?.setVisible(R.id.iv_selected, true)
                        selectedPosition = helper?.adapterPosition!!
                        information?.language = item?.key
                    }
                } else if (languageMatched) {
                    if (item?.key?.startsWith(language!!)!!) {
                        helper?.setVisible(R.id.iv_selected, true)
                        selectedPosition = helper?.adapterPosition!!
                        information?.language = item?.key
                    }
                } else {
                    if (item?.key?.startsWith("en")!!) {
                        helper?.setVisible(R.id.iv_selected, true)
                        selectedPosition = helper?.adapterPosition!!
                        information?.language = item?.key
                    }
                }
            } else if (helper != null && selectedPosition == helper.adapterPosition) {
                helper.setVisible(R.id.iv_selected, true)
            } else {
                helper?.setVisible(R.id.iv_selected, false)
            }
        }

        /**
         * Only stores the position; the caller must call notifyDataSetChanged for the rows to
         * redraw.
         */
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }
    }



}
