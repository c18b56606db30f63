package com.ss.android.ugc.aweme.tools.moment

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.j
import com.bytedance.jedi.arch.k
import com.bytedance.jedi.arch.n
import com.bytedance.jedi.arch.z
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * Every reducer below returns a copy of MomentState with exactly one field replaced, so all other
 * fields carry over unchanged.
 */
class MomentViewModel : BaseJediViewModel<MomentState>() {

    // Initial state: every field at its default
    override fun a(): ab {
        return MomentState()
    }

    fun updateProgress(progress: Float) = c {
        copy(progress = j(progress))
    }

    fun cancelCompile() = c {
        // Unit carries no data, so this field records only that a cancel was requested.
        copy(cancelCompileEvent = z(Unit))
    }

    /**
     * Reducers declared as objects hold no data, so one instance serves every dispatch.
     */
    object ResetRecordEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(resetRecordEvent = z(Unit))
        }
    }

    object StartCompileEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(startCompileEvent = z(Unit))
        }
    }

    object CompileSuccessEvent : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(compileSuccessEvent = z(Unit))
        }
    }

    /**
     * Reducers declared as classes capture their argument, so each value needs a new instance.
     */
    class SetPathAction(private val path: String) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(path = path)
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
            return state.copy(clearEvents = n())
        }
    }

    class SetCodeAction(private val code: Int) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(code = k(code))
        }
    }

    object ClearProgressAction : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(clearProgress = n())
        }
    }

    class SetProgressIntAction(private val progress: Int) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            // This writes compileProgress, not progress; the Float progress field is set only by
            // updateProgress.
            return state.copy(compileProgress = k(progress))
        }
    }

    class SetMediaItemAction(private val mediaItem: MediaItem) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            return state.copy(chooseItemEvent = z(mediaItem))
        }
    }

    class SetLongProgressAction(private val progress: Long) : Function1<MomentState, MomentState> {
        override fun invoke(state: MomentState): MomentState {
            // The Long is stored as is, unlike the other progress fields.
            return state.copy(longProgress = progress)
        }
    }
}
