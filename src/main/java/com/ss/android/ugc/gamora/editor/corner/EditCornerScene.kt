/*
 * Hosts a Scene whose layout holds top and bottom RelativeLayout areas, and keeps their margins in
 * step with an EditCornerViewModel. Once the activity is created, it finds both layouts, enables
 * the view model, then subscribes to view state and to top and bottom margin values. Each margin
 * update rewrites the matching layout's params. Every override and callback first asks PatchProxy
 * whether a redirect handles the call, and returns early if it does.
 */
package com.ss.android.ugc.gamora.editor.corner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.viewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditCornerScene : Scene(), BaseJediView {

    /**
     * These stay null until onActivityCreated runs, so until then the safe calls in the margin
     * callbacks skip the update.
     */
    @JvmField var topLayout: RelativeLayout? = null
    @JvmField var bottomLayout: RelativeLayout? = null

    companion object {
        // Robust hot-patch redirect
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val viewModel: EditCornerViewModel by viewModel(viewModelClass = EditCornerViewModel::class, factoryClass = EditCornerViewModel::class)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val proxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 205114)
        if (proxyResult.isSupported) {
            return proxyResult.result as View
        }
        // Passing false returns the inflated root without attaching it to container, which leaves
        // attaching it to the caller.
        return inflater.inflate(R.layout.gamora_edit_corner_scene, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 205120).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // The layouts are looked up before subscribing so that the first emitted margins find
        // non-null views.
        topLayout = findViewById(R.id.top_layout)
        bottomLayout = findViewById(R.id.bottom_layout)
        viewModel.setEnabled(true)

        viewModel.selectNonNullSubscribe(ViewStateSelector, subscriber = ViewStateSubscriber)
        viewModel.selectNonNullSubscribe(TopMarginSelector) { topMargin ->
            if (PatchProxy.proxy(arrayOf(this, topMargin), this, changeQuickRedirect, false, 205104).isSupported) {
                return@selectNonNullSubscribe
            }
            topLayout?.let { topLayout ->
                val params = topLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin
                topLayout.layoutParams = params
            }
        }
        viewModel.selectNonNullSubscribe(BottomMarginSelector) { bottomMargin ->
            if (PatchProxy.proxy(arrayOf(this, bottomMargin), this, changeQuickRedirect, false, 205107).isSupported) {
                return@selectNonNullSubscribe
            }
            bottomLayout?.let { bottomLayout ->
                val params = bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Only the bottom margin changes. For example, an emitted 48 sets bottomMargin to
                // 48 pixels and leaves the other margins as they were.
                params.bottomMargin = bottomMargin
                bottomLayout.layoutParams = params
            }
        }
    }
}
