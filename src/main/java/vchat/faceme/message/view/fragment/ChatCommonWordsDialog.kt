/*
 * Shows a bottom dialog that lists preset phrases and sends the one the user taps. `show` puts the
 * phrase list and the per-phrase remaining-use counts into the fragment arguments. `onCreate`
 * reads them back, and `onViewCreated` builds either an empty state with a button to add phrases
 * or a list. When the configured maximum use count is above zero, each row shows its remaining
 * count, and rows with none left are greyed out and ignore taps. A tap on an enabled row either
 * opens a verification dialog or passes the phrase to the control panel registered through `reg`.
 * Either way, the tap is logged and the dialog closes.
 */
package vchat.faceme.message.view.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brinotia.deercommon.basemvp.BasePresenter
import vchat.common.analytics.Analytics
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.MasterVerify2Dialog
import vchat.faceme.message.R
import vchat.faceme.message.view.iv.IContralPanel

class ChatCommonWordsDialog : BottomFragmentDialog<BasePresenter<*>>(), View.OnClickListener {

    /**
     * One row per phrase, in this order; a null or empty list switches `onViewCreated` to the
     * empty state.
     */
    private var mCommonWordsList: List<String>? = null
    /**
     * Remaining-use counts, matched to `mCommonWordsList` by position; only read when the
     * configured maximum use count is above zero.
     */
    private var mCommonWordsLeftCountList: List<Int>? = null
    /**
     * Receives the tapped phrase; if it is null, a tap still logs and dismisses but sends nothing.
     */
    var mIControlPanel: IContralPanel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before the view exists, because `onViewCreated` branches on these fields.
        mCommonWordsList = arguments?.getStringArrayList(KEY_COMMON_WORDS)
        mCommonWordsLeftCountList = arguments?.getIntegerArrayList(KEY_COMMON_WORDS_LEFT_COUNT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.chat_common_words_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty state: the stub is inflated only in this branch, and its add button is handled by
        // `onClick` like the settings link.
        if (mCommonWordsList.isNullOrEmpty()) {
            //文案为空
           val inflate = requireView().findViewById<ViewStub>(R.id.no_common_words_view)
                .inflate()
                .findViewById<LinearLayout>(R.id.add_common_words)
            inflate?.setOnClickListener(this)
            requireView().findViewById<ConstraintLayout>(R.id.layout_common_words)
                    .visibility = View.GONE
            return
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout_common_words)
                .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.common_words_settings)
                .setOnClickListener(this)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.chat_common_words_item) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.getView<TextView>(R.id.content)?.setTextColor(Color.parseColor("#FFFE5EA4"))

                // A limit of zero or less hides both count views and leaves every row enabled;
                // only a positive limit shows counts and can disable rows.
                if (ConfigManager.getInstance().configInfo.commonConfig.sayhi_text_max_use_times > 0){
                    helper.getView<TextView>(R.id.left_count)?.visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.total_count)?.visibility = View.VISIBLE
                    mCommonWordsLeftCountList?.apply {
                        // The row's adapter position indexes the counts list, so both lists must
                        // be in the same order.
                        val leftCount = get(helper.adapterPosition)
                        // Example: with a limit of 5 and 0 left, the row shows "0" and "/5" in the
                        // disabled colours on the disabled background; with 2 left it uses the
                        // normal background and colours.
                        if (leftCount > 0){
                            helper.getView<ConstraintLayout>(R.id.root_view)?.setBackgroundResource(R.drawable.shape_common_words_item)
                            helper.getView<TextView>(R.id.left_count)?.setTextColor(Color.parseColor("#FFFE5EA4"))
                            helper.getView<TextView>(R.id.total_count)?.setTextColor(Color.parseColor("#FF7C7C7C"))
                        }else{
                            helper.getView<ConstraintLayout>(R.id.root_view)?.setBackgroundResource(R.drawable.shape_common_words_disable_item)
                            helper.getView<TextView>(R.id.left_count)?.setTextColor(Color.parseColor("#FFABABAB"))
                            helper.getView<TextView>(R.id.total_count)?.setTextColor(Color.parseColor("#FFABABAB"))
                            helper.getView<TextView>(R.id.content)?.setTextColor(Color.parseColor("#FFABABAB"))
                        }
                        helper.getView<TextView>(R.id.left_count)?.text = leftCount.toString()
                        // String concatenation makes the total read as "/" followed by the limit,
                        // for example "/5".
                        helper.getView<TextView>(R.id.total_count)?.text ="/"+ ConfigManager.getInstance().configInfo.commonConfig.sayhi_text_max_use_times
                    }
                }else{
                    helper.getView<TextView>(R.id.left_count)?.visibility = View.GONE
                    helper.getView<TextView>(R.id.total_count)?.visibility = View.GONE
                }

                helper.getView<TextView>(R.id.content)?.text = item
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            //判断是否有更新次数,次数为空的时候表示不限制,需要点击发送
            if (mCommonWordsLeftCountList != null &&
                    ((mCommonWordsLeftCountList!![position] <= 0 && ConfigManager.getInstance().configInfo.commonConfig.sayhi_text_max_use_times > 0))) {
                // Returning here skips the send, the analytics event and the dismiss, so tapping a
                // used-up phrase leaves the dialog open with no effect.
                return@setOnItemClickListener
            }

            //限制用户未完成身份认证不能去聊天并弹出对应的弹框
            val userInfo = UserManager.getInstance().userInfo
            // Users for whom both `isMcnUser` and `isShowRealNameDialog` hold get
            // `MasterVerify2Dialog` instead of sending; the click is still tracked and the dialog
            // still closes.
            if (userInfo != null && userInfo.isMcnUser() && userInfo.isShowRealNameDialog()) {
                (context as? AppCompatActivity)?.apply {
                    MasterVerify2Dialog.show(supportFragmentManager, 3)
                }
            } else {
                mIControlPanel?.apply {
                    // The position indexes the same list the adapter was given, so it selects the
                    // tapped phrase.
                    onMessageSend(mCommonWordsList?.get(position), 1)
                }
            }

            // Tracked after either branch, so a click that opened verification is logged the same
            // as a sent phrase.
            Analytics.getInstance().trackClick("event：phrase_im_click", mapOf(
                    "content" to mCommonWordsList?.get(position).toString()
            ))


            dismissAllowingStateLoss()
        }
        // The adapter is given the argument list itself, so positions in the click handler line up
        // with `mCommonWordsList`.
        adapter.setNewData(mCommonWordsList)
        var recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView?.adapter = adapter

        recyclerView = requireView().findViewById(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Converts 12 dp to pixels for the current screen density.
        val space = SizeUtils.dp2px(12f)
        // Spacing between the common-word items
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Only the bottom edge is offset, so every item, the last one included,
                        // gets the gap below it.
                        outRect.bottom = space
                    }
                })
    }

    /**
     * Has the same effect as setting `mIControlPanel` directly; it must happen before a tap for
     * the phrase to be sent.
     */
    fun reg(controlPanel: IContralPanel) {
        mIControlPanel = controlPanel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_common_words, R.id.common_words_settings -> {
                // Both the add button and the settings link open this route, log the same event,
                // and then close the dialog.
                ARouter.getInstance().build("/account/write_say_hi").navigation()
                Analytics.getInstance().trackEvent("phrase_setting_im_click")
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        private const val KEY_COMMON_WORDS = "key_common_words"
        private const val KEY_COMMON_WORDS_LEFT_COUNT = "key_common_words_left_count"

        /**
         * `Bundle` stores only `ArrayList`, so callers must pass `ArrayList` instances or null;
         * null arguments lead to the empty state.
         */
        fun show(fragmentManager: FragmentManager, commonWordsList: List<String>?, leftCountList: List<Int>?): ChatCommonWordsDialog {
            val chatCommonWordsDialog = ChatCommonWordsDialog()
            val bundle = Bundle()
            bundle.putStringArrayList(KEY_COMMON_WORDS, commonWordsList as ArrayList<String>?)
            bundle.putIntegerArrayList(KEY_COMMON_WORDS_LEFT_COUNT, leftCountList as ArrayList<Int>?)
            chatCommonWordsDialog.arguments = bundle
            chatCommonWordsDialog.show(fragmentManager)
            return chatCommonWordsDialog
        }
    }

}
