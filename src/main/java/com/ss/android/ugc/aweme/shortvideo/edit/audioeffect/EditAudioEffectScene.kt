/*
 * Holds the views and state of the editor's audio effect panel and drives its close and show
 * transitions. The scene's own view is an empty FrameLayout kept as parentLayout. ClickListener
 * saves the effect row's first visible position and left edge, then asks the controller to hide
 * the panel with RemoveSceneCallback. On the next show, ShowSceneTransition makes the content
 * visible and scrolls back to that place. TransitionListener sets isTransitioning true when a show
 * starts and false when a hide ends, and forwards every callback to transitionListener. By
 * default, that listener closes the root's audio effect panel after a hide.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.editor.AudioEffectParam
import com.bytedance.scene.Scene
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.filter.FilterEffectController
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.presenter.AudioEffectPresenterImpl
import com.ss.android.ugc.aweme.transition.TransitionAdapter
import com.ss.android.ugc.aweme.transition.TransitionCallback
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The editor's audio effect panel (EditAudioEffectComponent builds its content on each show): its
 * view is the frame the panel goes into; it keeps the panel's views, the scroll place of its effect
 * row between shows, and whether the panel is open. A picked effect is the edit's and is shown.
 */
class EditAudioEffectScene : Scene(), AudioItemAdapter.Listener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The view model is scoped to the activity, so it is shared with the activity's other users of
     * EditViewModel. The activity must be a FragmentActivity and be attached when this is first
     * read.
     */
    val editViewModel: EditViewModel by lazy { ViewModelProvider(activity as FragmentActivity).get(EditViewModel::class.java) }
    /**
     * The session is fetched from the view model on every read, not cached.
     */
    val publishEditModel: EditSession get() = editViewModel.publishEditModel()
    /**
     * parentLayout is set in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentLayout: FrameLayout
    var videoEditor: VideoEditor? = null
    var contentView: View? = null
    var titleView: TextView? = null
    var audioEffectPresenter: AudioEffectPresenterImpl? = null
    var transitionView: View? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var audioItemAdapter: AudioItemAdapter? = null
    var filterController: FilterEffectController? = null
    /**
     * scrollPosition and scrollOffset hold the adapter position and left edge of the row's first
     * child at close. For example, item 3 scrolled 40 px past the left edge gives 3 and -40. Both
     * are 0 before the first close, so the first show starts at the row's start.
     */
    var scrollPosition = 0
    var scrollOffset = 0
    /**
     * TransitionListener sets this true at show start and false at hide end; nothing else here
     * changes it.
     */
    var isTransitioning = false
    /** Told of the panel's transitions; by default a finished hide closes the root's audio effect panel. */
    var transitionListener: TransitionCallback.Listener? = object : TransitionCallback.TransitionListenerAdapter() {
        override fun onHideEnd() {
            (parentScene as? EditRootScene)?.getAudioEffectPanel()?.setVisible(false)
        }
    }

    /**
     * The returned frame stays empty until the component's onCreate clears and fills it on each
     * show.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { parentLayout = it }

    /** Brings the row and the shown effect up to date with the edit. */
    fun refresh() {
        // The adapter gets the latest editor before notifyDataSetChanged rebinds every row.
        audioItemAdapter?.videoEditor = videoEditor
        audioItemAdapter?.notifyDataSetChanged()
        // This presents the session's stored param, so a refresh shows the edit's effect rather
        // than the last param passed to onAudioEffectSelected.
        audioEffectPresenter?.present(publishEditModel.veAudioEffectParam)
    }

    override fun onAudioEffectSelected(param: AudioEffectParam?) {
        // Only the presenter is updated here; a null param is passed on as it is.
        audioEffectPresenter?.present(param)
    }
}

// Removes the scene from its parent once the hide transition has finished.
class RemoveSceneCallback(private val scene: EditAudioEffectScene) : TransitionAdapter() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onTransitionEnd() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175100).isSupported) {
            return
        }
        // The base callback runs first, and then the scene goes to its parent's c; a null parent
        // skips that call.
        super.onTransitionEnd()
        (scene.parentScene as GroupScene?)?.c(scene)
    }
}

// Makes the panel visible and restores the saved scroll position.
class ShowSceneTransition(private val scene: EditAudioEffectScene) : TransitionAdapter() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onTransitionStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175113).isSupported) {
            return
        }
        // The content is made visible before the scroll, so the restore applies to a shown row.
        scene.contentView?.visibility = View.VISIBLE
        if (scene.layoutManager != null) {
            (scene.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scene.scrollPosition, scene.scrollOffset)
        }
        super.onTransitionStart()
    }
}

// Saves the scroll position and hides the panel.
class ClickListener(private val scene: EditAudioEffectScene) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 175107).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        if (PatchProxy.proxy(arrayOf(), scene, EditAudioEffectScene.changeQuickRedirect, false, 175131).isSupported) {
            return
        }
        // In this horizontal row, child 0 is the leftmost attached item. An empty row keeps the
        // previously saved values.
        val child = scene.layoutManager?.getChildAt(0)
        if (child != null) {
            scene.scrollOffset = child.left
            // The 0 fallback is used only if layoutManager is null by this point.
            scene.scrollPosition = scene.layoutManager?.getPosition(child) ?: 0
        }
        // Without a filterController nothing is hidden, but the scroll position is still saved.
        scene.filterController?.hide(RemoveSceneCallback(scene))
    }
}

// Tracks the panel state and forwards every callback to the scene's listener.
class TransitionListener(private val scene: EditAudioEffectScene) : TransitionCallback.TransitionListenerAdapter() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onShowStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175102).isSupported) {
            return
        }
        // The flag is set before the listener is told, so the listener already sees it as true.
        scene.isTransitioning = true
        scene.transitionListener?.onShowStart()
    }

    override fun onHideEnd() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175101).isSupported) {
            return
        }
        // The flag is cleared before forwarding, so the default listener's panel close sees it as
        // false.
        scene.isTransitioning = false
        scene.transitionListener?.onHideEnd()
    }

    /**
     * The fraction and frame counts are forwarded unchanged.
     */
    override fun onShowProgress(fraction: Float, current: Int, total: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(fraction, current, total), this, changeQuickRedirect, false, 175103).isSupported) {
            return
        }
        scene.transitionListener?.onShowProgress(fraction, current, total)
    }

    override fun onHideProgress(fraction: Float, current: Int, total: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(fraction, current, total), this, changeQuickRedirect, false, 175104).isSupported) {
            return
        }
        scene.transitionListener?.onHideProgress(fraction, current, total)
    }

    override fun onHideStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175105).isSupported) {
            return
        }
        scene.transitionListener?.onHideStart()
    }

    override fun onShowEnd() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175106).isSupported) {
            return
        }
        scene.transitionListener?.onShowEnd()
    }
}
