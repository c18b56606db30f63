package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.ss.android.ugc.aweme.poi.presenter.PoiPresenter

/** The location entry's view: a tap goes to the presenter, when there is one. */
class PoiWidget(view: View, @JvmField var presenter: PoiPresenter?) {
    init {
        view.setOnClickListener(PresenterClickListener(this))
    }
}
