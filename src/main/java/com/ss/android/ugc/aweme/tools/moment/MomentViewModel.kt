/*
 * Holds the moment screen's MomentState and changes it only through setState reducers, each
 * returning a copy with one or two fields replaced. Event fields get a newly built MultiEvent,
 * JediUnitEvent, JediIntEvent or JediFloatEvent on each call, while playIndex, playProgress,
 * compileDown and compileFail store plain values. Some methods write inline copy lambdas, and
 * others pass the nested Function1 reducers, which are objects when they need no argument and
 * classes when they capture one.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.jedi.arch.JediFloatEvent
import com.bytedance.jedi.arch.JediIntEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.MultiEvent
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.cut_ui.MediaItem

class MomentViewModel : BaseJediViewModel<MomentState>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Initial state: every field at its default
    override fun defaultState(): MomentState {
        return MomentState()
    }

    /**
     * The Float is wrapped in a new JediFloatEvent on each call instead of being stored bare.
     */
    fun updateProgress(progress: Float) = setState {
        // The panel's show and hide animations report here; the video scene scales by it.
        copy(scaleProgress = JediFloatEvent(progress))
    }

    /** The media panel opens (edit mode): the video shrinks above it. */
    fun openMediaList() = setState { copy(clickMediaPanelEntrance = MultiEvent(Unit)) }

    /** The media panel closes (edit mode ends): the video grows back. */
    fun endEdit() = setState { copy(closePanel = MultiEvent(Unit)) }

    /**
     * Passes the shared StartCompileEvent object, which sets startCompileEvent to a new
     * MultiEvent.
     */
    fun startCompile() = setState(StartCompileEvent)

    /** The template's first frame is on screen. */
    fun onPlayStart() = setState { copy(onFirstFrameRendered = JediUnitEvent()) }

    /** The template played to its end. */
    fun onPlayStop() = setState { copy(playEnded = MultiEvent(Unit)) }

    /**
     * Stored as a plain Int, so the same index set twice gives an equal field value.
     */
    fun updateIndex(index: Int) = setState { copy(playIndex = index) }

    /**
     * Goes to playProgress as a plain Long, so updateTime(1500L) leaves playProgress at 1500.
     */
    fun updateTime(time: Long) = setState(SetLongProgressAction(time))

    /**
     * Export progress goes to compileProgress in a JediIntEvent, apart from the Long playback time
     * in playProgress.
     */
    fun onCompileProgress(progress: Int) = setState(SetProgressIntAction(progress))

    /**
     * The message is stored bare in compileFail, the field CompileFailProperty refers to.
     */
    fun onCompileError(msg: String) = setState(SetMessageAction(msg))

    /**
     * The finished output path is written to the field named compileDown.
     */
    fun onCompileDone(path: String) = setState(SetPathAction(path))

    /** A clip changed on the clip page takes its slot's place. */
    fun updateItem(item: MediaItem) = setState(SetMediaItemAction(item))

    fun cancelCompile() = setState {
        copy(cancelCompileEvent = MultiEvent(Unit))
    }

    /**
     * A singleton reducer, so every caller shares one instance, and each call still builds a new
     * MultiEvent.
     */
    object ResetRecordEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(resetRecordEvent = MultiEvent(Unit))
        }
    }

    object StartCompileEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(startCompileEvent = MultiEvent(Unit))
        }
    }

    object CompileSuccessEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileSuccessEvent = MultiEvent(Unit))
        }
    }

    /**
     * A class rather than an object, because each instance captures its own path.
     */
    class SetPathAction(private val path: String) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileDown = path)
        }
    }

    class SetMessageAction(private val msg: String) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileFail = msg)
        }
    }

    /**
     * Sets clearEvents to a new JediUnitEvent, and leaves the other event fields as they are.
     */
    object ClearEventsAction : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(clearEvents = JediUnitEvent())
        }
    }

    /**
     * Wraps the Int code in a new JediIntEvent on each invoke.
     */
    class SetCodeAction(private val code: Int) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(code = JediIntEvent(code))
        }
    }

    object ClearProgressAction : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(clearProgress = JediUnitEvent())
        }
    }

    /**
     * Used by onCompileProgress, so onCompileProgress(40) sets compileProgress to
     * JediIntEvent(40).
     */
    class SetProgressIntAction(private val progress: Int) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileProgress = JediIntEvent(progress))
        }
    }

    /**
     * The picked item travels inside a MultiEvent in updateItem, not as a plain field.
     */
    class SetMediaItemAction(private val mediaItem: MediaItem) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(updateItem = MultiEvent(mediaItem))
        }
    }

    /**
     * Used by updateTime, and it replaces playProgress with the given Long.
     */
    class SetLongProgressAction(private val progress: Long) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(playProgress = progress)
        }
    }
}
