/*
 * Lets the user write a self-introduction of up to 100 characters and attach up to five photos,
 * then returns both to the caller as a UserSelfIntro extra. Typing and deleting refresh the
 * publish button, which is enabled when there is text or at least one photo. Tapping the add cell
 * opens the album with request 2000, and tapping a photo opens the preview with 2001;
 * onActivityResult merges either answer into photoAdapter. Publishing with photos hands them to
 * the presenter, which calls onImagesUploaded when done; without photos the activity finishes at
 * once.
 */
package vchat.account.login.editinfo.selfintro

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import vchat.account.R
import vchat.common.greendao.user.UserSelfIntro
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.TextWatcherAdapter
import vchat.common.widget.dialog.ConfirmDialog
import vchat.common.widget.dynamic.DynamicEditTextView
import vchat.common.widget.dynamic.PublishDynamicAdapter

@Route(path = "/self/intro/edit")
class SelfIntroEditActivity : ForegroundActivity<SelfIntroEditPresenter>(), SelfIntroEditContract.View
{

    // Set in initRecyclerView and dereferenced with !! elsewhere, so any use must come after
    // onCreate has run that method.
    private var photoAdapter: PublishDynamicAdapter? = null

    override fun getLayoutId(): Int
    {
        return R.layout.activity_edit_self_intro
    }

    override fun createPresenter(): SelfIntroEditPresenter?
    {
        return SelfIntroEditPresenter()
    }

    private fun initClickListeners()
    {
        val backView = findViewById<ImageView>(R.id.iv_back)
        backView?.setOnClickListener {
            if (canExit())
            {
                finish()
            }
        }

        val publishView = findViewById<TextView>(R.id.tv_publish)
        publishView?.setOnClickListener {
            publish()
        }
    }

    private fun initEditText()
    {
        val editView = findViewById<DynamicEditTextView>(R.id.edit_text_view)
        editView.setMaxTextCount(100)
        editView.setTextWatcher(object : TextWatcherAdapter()
        {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                refreshPublishButton()
            }
        })
    }

    private fun initRecyclerView()
    {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        val adapter = PublishDynamicAdapter(findViewById(R.id.recycler_view))
        adapter.setMaxCount(5)
        this.photoAdapter = adapter

        adapter.setItemClickListener(object : PublishDynamicAdapter.OnItemClickListener
        {
            override fun onItemClick(position: Int, imageInfo: String?, photo: Boolean)
            {
                if (photo)
                {
                    ARouter.getInstance().build("/square/publish_dynamic_preview")
                        .withStringArrayList("key_image_list", photoAdapter?.items)
                        .withInt("key_select_item_index", position)
                        .navigation(this@SelfIntroEditActivity, 2001)
                } else
                {
                    // The album may only return the remaining room: with 3 photos already added it
                    // allows 5 - 3 = 2 more.
                    val count = photoAdapter!!.picCount
                    ARouter.getInstance().build("/square/open_album")
                        .withInt("max_image_count", 5 - count)
                        .navigation(this@SelfIntroEditActivity, 2000)
                }
            }

            override fun onDeleteClick(position: Int, imageInfo: String?)
            {
                refreshPublishButton()
            }
        })
        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration()
        {
            override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State)
            {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 3dp on every side of every cell, so neighbouring cells end up 6dp apart.
                val spacing = SizeUtils.dp2px(3f)
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
    }

    // Returns true only when both the text and the photo list are empty. Otherwise it shows a
    // confirm dialog and returns false, so finishing is left to the dialog: button 1 finishes the
    // activity and button 2 just closes the dialog.
    private fun canExit(): Boolean
    {
        val textView = findViewById<DynamicEditTextView>(R.id.edit_text_view)
        val content = textView.content
        val photos = photoAdapter!!.items
        if (TextUtils.isEmpty(content) && photos.isEmpty())
        {
            return true
        } else
        {
            val dialog = ConfirmDialog.Builder().let {
                it.setContentRes(R.string.confirm_give_up_edit_tips)
                it.setListener { dialog, _, id ->
                    if (id == 1)
                    {
                        finish()
                        dialog.dismiss()
                    } else if (id == 2)
                    {
                        dialog.dismiss()
                    }
                }
                it.build()
            }

            dialog.show(supportFragmentManager)

            return false
        }
    }

    private fun refreshPublishButton()
    {
        val publishView = findViewById<TextView>(R.id.tv_publish)
        if (publishView != null)
        {
            val textView = findViewById<DynamicEditTextView>(R.id.edit_text_view)
            val text = textView.content
            val isEnabled = if (TextUtils.isEmpty(text))
            {
                // With empty text the button depends on photos alone: no text and 0 photos
                // disables it, while no text and 2 photos enables it.
                photoAdapter!!.picCount != 0
            } else
            {
                true
            }
            publishView.isEnabled = isEnabled
        }
    }

    private fun publish()
    {
        // Photos take the upload path even when text is present; the text is read again when the
        // upload result comes back.
        if (photoAdapter!!.hasItems())
        {
            mPresenter.submitImages(photoAdapter!!.items)
            CommonToast.showText("照片上传中...")
        } else
        {
            val textView = findViewById<DynamicEditTextView>(R.id.edit_text_view)
            finishWithResult(textView.content, null)
        }
    }

    private fun finishWithResult(content: String?, imageList: List<String>?)
    {
        val intent = Intent()
        // imageList is copied into a new mutable list, and a null list, as when publishing text
        // only, stays null. The third argument is always 0 here.
        intent.putExtra("extra_key_data", UserSelfIntro(content, imageList?.toMutableList(), 0))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onImagesUploaded(imageList: List<String>)
    {
        val textView = findViewById<DynamicEditTextView>(R.id.edit_text_view)
        finishWithResult(textView.content, imageList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 2000)
            {
                // A successful album result is expected to carry this extra; the new paths are
                // appended to the existing ones.
                val images = data!!.getStringArrayListExtra("key_image_list")
                if (images != null && images.size > 0)
                {
                    photoAdapter!!.addItems(images)
                }
                refreshPublishButton()
            } else if (requestCode == 2001)
            {
                val images = data!!.getStringArrayListExtra("key_image_list")
                // The preview result replaces the whole list rather than adding to it.
                photoAdapter!!.setItems(images)
                refreshPublishButton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // initRecyclerView runs last, but the listeners set before it only fire on user input, by
        // which time photoAdapter exists.
        initClickListeners()
        initEditText()
        initRecyclerView()
    }
}
