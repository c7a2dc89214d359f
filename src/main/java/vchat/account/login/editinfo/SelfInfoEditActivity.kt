/*
 * A shell around the profile edit fragment. The toolbar's right text sends the save tap to the
 * fragment's onSaveUserInfo. setSaveVisible records the pending-edit state that onBackPressed
 * reads and also shows or hides that text, so the two always agree.
 */
package vchat.account.login.editinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog

/**
 * Hosts SelfInfoEditFragment ("/self/info/edit"). The toolbar's save text shows while edits wait
 * to be sent; Back with unsent edits asks before leaving.
 */
@Route(path = "/self/info/edit")
class SelfInfoEditActivity : ForegroundActivity<ForegroundPresenter<*>>() {

    /**
     * Mirrors the save text's visibility. onBackPressed reads it to decide whether to ask first.
     */
    private var saveVisible = false

    override fun getLayoutId(): Int = R.layout.activity_self_info_edit

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val toolbar = findViewById<FaceToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.text_edit_self_info)
        toolbar.leftClick { onBackPressed() }
        toolbar.setRightTitle(getString(R.string.common_text_save))
        // Looks the fragment up by container id on each tap; if it is missing or of another type,
        // the tap does nothing.
        toolbar.rightTextClick {
            (supportFragmentManager.findFragmentById(R.id.self_info_edit_fragment) as? SelfInfoEditFragment)?.onSaveUserInfo()
        }
        // Starts hidden, so a freshly opened screen can be left without a prompt.
        setSaveVisible(false)
        // On recreation the fragment manager restores the fragment by itself; replacing it here
        // again would swap in a new instance and lose the restored one's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.self_info_edit_fragment, SelfInfoEditFragment())
                .commit()
        }
    }

    /**
     * Use this rather than changing the text directly, so saveVisible stays in step with what is
     * shown.
     */
    fun setSaveVisible(visible: Boolean) {
        saveVisible = visible
        findViewById<FaceToolbar>(R.id.toolbar).getRightText().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The fragment's helpers start the pickers, the crop and the self intro from this activity, so
     * their results arrive here and are handed on to the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.self_info_edit_fragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (!saveVisible) {
            super.onBackPressed()
            return
        }
        TipsDialog.builder().apply {
            setContentRes(R.string.text_edit_self_info_save_tips)
            setCancelRes(R.string.common_text_later)
            setConfirmRes(R.string.common_text_exit)
            setOnConfirmListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                    // Finishes directly: calling onBackPressed here would show this dialog again,
                    // since saveVisible is still true.
                    finish()
                    return false
                }
            })
        }.build(this).show()
    }
}
