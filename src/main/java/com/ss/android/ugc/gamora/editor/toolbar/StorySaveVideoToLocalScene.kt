/*
 * Shows a save-to-local button in the editor and ties it to two shared view models. onCreate takes
 * EditViewModel from the activity, and the throttled click listener later reads it. onViewCreated
 * finds the button, lifts it above the bottom inset, and observes EditToolbarViewModel to show or
 * hide it.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.ss.android.ttve.utils.UIUtils
import com.ss.android.ugc.aweme.adaptation.screen.ScreenAdaptation
import com.ss.android.ugc.gamora.editor.EditViewModel

class StorySaveVideoToLocalScene(private val diContainer: ObjectContainer) : Scene(),
    BaseJediView, ContainerApi {

    private lateinit var saveVideoToLocalView: View
    lateinit var editViewModel: EditViewModel
    /**
     * Resolved on first use, in onViewCreated; requireActivity throws if the scene has no activity
     * then.
     */
    private val editToolbarViewModel: EditToolbarViewModel by lazy {
        ApiCenter.of(requireActivity()).get(EditToolbarViewModel::class.java)
    }

    override fun getContainer(): ObjectContainer {
        return diContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        state: Bundle?
    ): View {
        return inflater.inflate(2131692279, container, false)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        saveVideoToLocalView = requireViewById(R.id.scene_flt_save_local)
        // The listener calls editViewModel.resetMocFourthTab at most once per second.
        saveVideoToLocalView.setOnClickListener(SaveVideoClickListener(1000, this))
        val layoutParams: MarginLayoutParams = saveVideoToLocalView.layoutParams as MarginLayoutParams
        // Keep the button 16dp above the screen's bottom inset
        layoutParams.bottomMargin = (ScreenAdaptation.getBottomInset() + UIUtils.dip2Px(
            saveVideoToLocalView.context,
            16.0f
        )).toInt()
        // Changing the existing params object does not relayout the view by itself, so a layout
        // pass is requested.
        saveVideoToLocalView.requestLayout()

        // The observer is tied to the activity's lifecycle, so it stays active until the activity
        // is destroyed.
        editToolbarViewModel.saveLocalVisibility().observe(
            activity as FragmentActivity,
            androidx.lifecycle.Observer { visible ->
                visible ?: return@Observer
                saveVideoToLocalView.setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lateinit must be set before any click arrives, or the listener's read throws.
        editViewModel =
            JediViewModelProviders.of(activity as FragmentActivity)[EditViewModel::class.java]
    }

    companion object
}
