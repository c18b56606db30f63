package com.ss.android.ugc.aweme.detail.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.jedi.arch.JediView
import com.bytedance.widget.Widget
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountViewModel

/**
 * The bar over a POI's group-buy videos: the city and "n/count" of the video shown; a tap on it
 * opens the discount page. It works the view model its page (a JediView) keeps under the class's
 * name, once the binder ties it to the page's lifecycle.
 */
class PoiDouDiscountInfoWidget(private val layout: ViewGroup) : Widget() {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && owner is JediView && owner is ViewModelStoreOwner) {
            val viewModel = ViewModelProvider(owner, ReflectViewModelFactory())
                .get(PoiDouDiscountViewModel::class.java.name, PoiDouDiscountViewModel::class.java)
            val city = layout.findViewById<TextView>(R.id.poi_dou_city)
            val index = layout.findViewById<TextView>(R.id.poi_dou_index)
            with(owner) {
                viewModel.subscribe { state: PoiDouDiscountState ->
                    city.text = state.cityName
                    index.text = layout.context.getString(R.string.poi_dou_index, state.awemeIndex, state.awemeCount)
                }
            }
            layout.setOnClickListener { viewModel.openDiscountPage() }
        }
        super.onStateChanged(owner, event)
    }
}
