package com.ss.android.ugc.aweme.tools.moment

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.jedi.arch.JediFloatEvent
import com.bytedance.jedi.arch.JediIntEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.MultiEvent
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * Every reducer below returns a copy of MomentState with exactly one field replaced, so all other
 * fields carry over unchanged.
 */
class MomentViewModel : BaseJediViewModel<MomentState>() {

    // Initial state: every field at its default
    override fun defaultState(): MomentState {
        return MomentState()
    }

    fun updateProgress(progress: Float) = setState {
        // The panel's show and hide animations report here; the video scene scales by it.
        copy(scaleProgress = JediFloatEvent(progress))
    }

    fun cancelCompile() = setState {
        // Unit carries no data, so this field records only that a cancel was requested.
        copy(cancelCompileEvent = MultiEvent(Unit))
    }

    /**
     * Reducers declared as objects hold no data, so one instance serves every dispatch.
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
     * Reducers declared as classes capture their argument, so each value needs a new instance.
     */
    class SetPathAction(private val path: String) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileDown = path)
        }
    }

    class SetMessageAction(private val msg: String) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            // The message goes into compileFail, which CompileFailProperty reads.
            return state.copy(compileFail = msg)
        }
    }

    object ClearEventsAction : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(clearEvents = JediUnitEvent())
        }
    }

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

    class SetProgressIntAction(private val progress: Int) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            // This writes compileProgress, not progress; the Float progress field is set only by
            // updateProgress.
            return state.copy(compileProgress = JediIntEvent(progress))
        }
    }

    class SetMediaItemAction(private val mediaItem: MediaItem) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(updateItem = MultiEvent(mediaItem))
        }
    }

    class SetLongProgressAction(private val progress: Long) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            // The Long is stored as is, unlike the other progress fields.
            return state.copy(playProgress = progress)
        }
    }
}
