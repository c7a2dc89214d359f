/*
 * Screen for managing the user's voice greeting clips, capped at five. Init sets up the toolbar,
 * the add buttons and the list, then asks the presenter to load the saved voices. The presenter
 * answers through showVoiceContents, which switches between the empty view and the list. Clips are
 * recorded in AudioRecordFragment, and onVoiceRecorded passes the new clip plus the adapter's
 * current list back to the presenter to append. The adapter is also built with the presenter, so
 * actions on list items go through it.
 */
package vchat.account.login.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.activity_audio_record_say_hi.*
import vchat.account.R
import vchat.account.login.adapter.VoiceSayHiAdapter
import vchat.account.login.contract.VoiceSayHiContract
import vchat.account.login.presenter.VoiceSayHiPresenter
import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast

@Route(path = "/account/record_say_hi")
class AudioRecordSayHiActivity : ForegroundActivity<VoiceSayHiPresenter>(), VoiceSayHiContract.View {
    private var adapter: VoiceSayHiAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_audio_record_say_hi
    }

    override fun createPresenter(): VoiceSayHiPresenter? {
        return VoiceSayHiPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initToolbar()
        initClickListeners()
        initRecyclerView()
        // Loading comes after initRecyclerView so that results have an adapter to fill; with a
        // null adapter the `?.` calls in showContent would drop the data silently.
        mPresenter.loadVerifyVoice()
    }

    private fun initToolbar() {
        toolbar.leftClick {
            finish()
        }
        toolbar.setTitle(R.string.say_hi_voice)
    }

    private fun initClickListeners(){
        btn_add_say_hi.setOnClickListener {
            // The cap counts the items already in the adapter, and a missing adapter counts as 0:
            // with 5 items a toast is shown and no recorder opens, with 4 it opens.
            if ((adapter?.itemCount ?: 0) >= 5) {
                CommonToast.show("语音最多可配置5条！")
                return@setOnClickListener
            }
            AudioRecordFragment.newInstance(supportFragmentManager)
        }
        no_data_add_voice.setOnClickListener {
            // This button has no cap check because its view is shown only when the list is empty.
            AudioRecordFragment.newInstance(supportFragmentManager)
        }
    }

    private fun initRecyclerView(){
        val spaceDecoration = SizeUtils.dp2px(15f)
        recycler_view.layoutManager = LinearLayoutManager(this)
        // vertical gap between the voice items
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the bottom offset is set, so the last item also gets the 15dp gap below it.
                outRect.bottom = spaceDecoration
            }
        })
        adapter = VoiceSayHiAdapter(mPresenter)
        recycler_view.adapter = adapter
    }

    override fun showVoiceContents(success: Boolean, message: String?, contents: List<VoiceContent>?) {
        if (success) {
            if (contents.isNullOrEmpty()) {
                // The adapter is cleared so stale items no longer count toward the five-item cap.
                adapter?.setNewData(null)
                showNoData()
            } else {
                showContent(contents)
            }
        } else {
            // On failure the current list and the visibility of both views stay as they were.
            CommonToast.show(message)
        }
    }

    private fun showNoData() {
        no_data_view.visibility = View.VISIBLE
        no_data_img.setImageUrl("https://static.example/homepage/no_voice_say_hi.webp")
        content_layout.visibility = View.GONE
    }

    private fun showContent(list: List<VoiceContent>) {
        no_data_view.visibility = View.GONE
        content_layout.visibility = View.VISIBLE
        adapter?.setNewData(list)
    }

    override fun onVoiceRecorded(voiceLocalPath: String, durationSeconds: Int) {
        // The presenter gets the existing list, or null if the adapter is unset, together with the
        // new clip's path and duration.
        mPresenter.appendVoice(adapter?.data, voiceLocalPath, durationSeconds)
    }
}
