package vchat.contacts.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The list's stand-in when there is nothing to show: a loading spinner, or an error text that
 * asks the refresh listener to try again when tapped.
 */
class AbnormalSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IClickRefreshListener {
        fun onRefresh()
    }

    private val loadingView = ProgressBar(context)
    private val errorView = TextView(context)
    private var refreshListener: IClickRefreshListener? = null

    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorView.gravity = Gravity.CENTER
        errorView.setTextColor(Color.parseColor("#FF969998"))
        errorView.setOnClickListener {
            // A tap on the error starts a new load.
            showLoading()
            refreshListener?.onRefresh()
        }
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reset()
    }

    fun setOnClickRefreshListener(listener: IClickRefreshListener?) {
        refreshListener = listener
    }

    fun setErrorText(text: CharSequence?) {
        errorView.text = text
    }

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    fun showError() {
        loadingView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /** Hides both the spinner and the error. */
    fun reset() {
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
    }
}
