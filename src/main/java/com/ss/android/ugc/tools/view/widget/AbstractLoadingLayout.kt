package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A layout that shows either its content (state 0, the first view added after the loading view)
 * or the loading view its subclass makes (state 1). It starts on its content.
 */
abstract class AbstractLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    protected var mContentView: View? = null

    protected val mLoadingView: View = createLoadingView(context, attrs, defStyleAttr).also {
        it.visibility = View.GONE
        addView(it)
    }

    var state = 0
        private set

    abstract fun createLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View

    fun setState(state: Int) {
        val last = this.state
        this.state = state
        updateStateVisibility(last, state)
    }

    /** Called with the state left and the state shown now. */
    protected open fun updateStateVisibility(viewState: Int, lastState: Int) {}

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (mContentView == null && child !== mLoadingView && childCount > 1) mContentView = child
    }
}
