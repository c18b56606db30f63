package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.ss.android.ugc.aweme.poi.presenter.PoiPresenter

/** The location entry's view where rapid repeated taps are dropped before they reach the presenter. */
class PoiFilterWidget(view: View, @JvmField val presenter: PoiPresenter) {
    init {
        view.setOnClickListener(FilteredPresenterClickListener(this))
    }
}
