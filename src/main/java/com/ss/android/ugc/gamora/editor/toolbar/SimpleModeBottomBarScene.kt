/*
 * Builds a two-button bottom bar whose quick-publish tap forwards to
 * EditViewModel.shortCutPublish. The inflate override creates the layout, the view-ready override
 * binds both buttons and the d override fetches the EditViewModel the publish click calls. Because
 * that click reads the lateinit model, d must have run before the first tap.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.setting.PublishTitleProvider
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.gamora.editor.EditViewModel

class SimpleModeBottomBarScene(private val diContainer: ObjectContainer) : Scene(), BaseJediView, ContainerApi {

    private lateinit var quickPublish: DmtTextView
    private lateinit var saveLocalView: View
    /**
     * Assigned only in d; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var editViewModel: EditViewModel

    override fun a(inflater: LayoutInflater, container: ViewGroup, savedState: Bundle?): View {
        return inflater.inflate(2131692260, container, false)
    }

    override fun a(view: View, savedState: Bundle?) {
        super.a(view, savedState)
        quickPublish = requireViewById<View>(R.id.quick_publish) as DmtTextView
        val quickPublishTitle: CharSequence = PublishTitleProvider.getPublishTitle()
        // A null or empty title leaves the text set by the layout in place.
        if (!TextUtils.isEmpty(quickPublishTitle)) {
            quickPublish.text = quickPublishTitle
        }
        quickPublish.setOnClickListener(object : ThrottledClickListener(600L) {
            override fun doClick(view: View?) {
                LogUtils.logDebug("VEVideoPublishEditActivity shortCutPublish OnClick")
                editViewModel.shortCutPublish()
            }
        })
        saveLocalView = requireViewById(R.id.save_local)
        saveLocalView.setOnClickListener(object : ThrottledClickListener(600L) {
            override fun doClick(view: View?) {
                // Intentionally does nothing
            }
        })
    }

    override fun d(savedState: Bundle?) {
        super.d(savedState)
        // The cast throws ClassCastException unless l_3 is a FragmentActivity; the model comes
        // from a provider for that activity rather than one owned by this scene.
        editViewModel = JediViewModelProviders.of(l_3 as FragmentActivity).get(EditViewModel::class.java)
    }

    /**
     * Hands back the container passed to the constructor.
     */
    override fun getDiContainer(): ObjectContainer = diContainer
}
