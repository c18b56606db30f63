package com.ss.android.ugc.aweme.filter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxConfig
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxConfigure
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewImpl
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewModel
import com.ss.android.ugc.aweme.transition.TransitionListener

/**
 * The legacy filter panel's filter box: [filterBoxProvider]'s entry opens the box in [container]
 * (every filter with a switch for whether the panel offers it, kept in [boxRepository]). Its
 * [transitionListener] hears the box open (start) and close (exit start); [onClosed] runs then.
 */
class FilterPresenter(
    private val filterBoxProvider: FilterBoxProvider,
    private val activity: AppCompatActivity,
    container: FrameLayout,
    val boxRepository: FilterBoxRepository
) {
    var transitionListener: TransitionListener? = null
    var onClosed: (() -> Unit)? = null
    private val box = FilterBoxViewImpl(container, activity, FilterBoxViewModel(activity, boxRepository),
            FilterBoxConfigure(FilterBoxConfig(true, 0)))

    init {
        box.dismissEvents().subscribe {
            transitionListener?.onExitStart()
            onClosed?.invoke()
        }
    }

    /** The box's entry for the scroller, or null when the box is not offered. */
    fun entryView(): View? {
        if (!filterBoxProvider.isAvailable()) return null
        return filterBoxProvider.createView(activity).apply { setOnClickListener { open() } }
    }

    fun open() {
        transitionListener?.onTransitionStart()
        box.show()
    }
}
