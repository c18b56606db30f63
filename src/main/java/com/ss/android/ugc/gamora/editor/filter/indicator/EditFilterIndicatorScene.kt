/*
 * Shows the view model's current filter on an indicator widget that is inflated only when first
 * needed. onCreateView inflates the layout and keeps its ViewStub, and filterIndicatorLazy
 * inflates that stub the first time it is read, so onCreateView must run first. The e override
 * calls super.e, fetches filterManager from the app filter service, and then subscribes to
 * currentFilter. Each non-null filter is passed, together with filterManager, to the widget's
 * showFilter.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.viewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.port.`in`.AppServices

class EditFilterIndicatorScene : Scene(), BaseJediView {
    /**
     * Delegate from the scene ktx library; the viewModel getter below resolves it on first read.
     */
    private val viewModelLazy = viewModel(EditFilterIndicatorViewModel::class)

    /**
     * ViewStub.inflate may run only once, because the stub removes itself from its parent; the
     * lazy wrapper makes every later read reuse the inflated widget.
     */
    internal val filterIndicatorLazy: Lazy<CompositeFilterIndicator> = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205391)
        if (result.isSupported) {
            result.result as CompositeFilterIndicator
        } else {
            filterIndicatorStub.inflate() as CompositeFilterIndicator
        }
    }

    /**
     * Stays null until e runs and is then passed to showFilter together with each filter.
     */
    internal var filterManager: Filter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, bundle),
            this,
            changeQuickRedirect,
            false,
            205401
        )
        if (result.isSupported) {
            return result.result as View
        }
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        val view = inflater.inflate(R.layout.scene_edit_filter_indicator, container, false)
        filterIndicatorStub = view.findViewById(R.id.stub_filter_indicator)
        return view
    }

    /**
     * Reading this before onCreateView has set it throws UninitializedPropertyAccessException.
     */
    lateinit var filterIndicatorStub: ViewStub

    val viewModel: EditFilterIndicatorViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205414)
            return if (result.isSupported) {
                result.result as EditFilterIndicatorViewModel
            } else {
                viewModelLazy.value
            }
        }

    override fun e(bundle: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(bundle),
                this,
                changeQuickRedirect,
                false,
                205408
            ).isSupported
        ) {
            return
        }
        super.e(bundle)
        // Must be set before the subscription below so that the first showFilter call receives it.
        filterManager = AppServices.getInstance().getFilterService().getFilterSource().getFilter(0)
        // Null currentFilter values are skipped; the first non-null value inflates the stub
        // through filterIndicatorLazy.
        viewModel.selectNonNullSubscribe(EditFilterIndicatorState::currentFilter) { filter ->
            filterIndicatorLazy.value.showFilter(filter, filterManager)
        }
    }

    companion object {
        /**
         * Static field read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
