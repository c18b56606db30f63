package com.ss.android.ugc.aweme.filter.view.internal.main

import android.view.KeyEvent
import com.ss.android.ugc.aweme.filter.view.api.FilterBoxView
import com.ss.android.ugc.aweme.filter.view.api.FilterView
import com.ss.android.ugc.aweme.filter.view.api.FilterViewEventType
import com.ss.android.ugc.aweme.filter.view.internal.FilterCombiner
import com.ss.android.ugc.tools.view.a.DialogStateListener
import com.ss.android.ugc.tools.view.a.KeyEventListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The panel leaves on a touch outside it or on the back key (through the host's [dialogState]);
 * the box opens over a hidden panel, and its dismissal runs [onBoxDismissed] and brings the panel
 * back.
 */
class FilterCombinerImpl(
    private val panel: () -> FilterView,
    private val box: () -> FilterBoxView,
    private val dialogState: DialogStateListener?,
    private val onBoxDismissed: () -> Unit
) : FilterCombiner {
    private val showState = PublishSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private var panelShown = false
    private val backKey = KeyEventListener { keyCode, _ ->
        (keyCode == KeyEvent.KEYCODE_BACK && panelShown).also { if (it) hidePanel() }
    }

    override fun showPanel() {
        if (disposables.size() == 0) {
            disposables.add(panel().observePanelEvents().subscribe {
                if (it.type == FilterViewEventType.OUTSIDE_TOUCH) hidePanel()
            })
            disposables.add(box().dismissEvents().subscribe {
                onBoxDismissed()
                showPanel()
            })
        }
        box().hide()
        panel().show()
        panelShown = true
        dialogState?.onShow(backKey)
        showState.onNext(true)
    }

    private fun hidePanel() {
        panel().hide()
        panelShown = false
        dialogState?.onDismiss(backKey)
        showState.onNext(false)
    }

    override fun showFilterBox() {
        panel().hide()
        panelShown = false
        box().show()
    }

    override fun panelShowState(): Observable<Boolean> = showState
}
