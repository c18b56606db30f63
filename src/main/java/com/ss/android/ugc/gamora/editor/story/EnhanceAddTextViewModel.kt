/*
 * Keeps an EnhanceAddTextState that starts with Initial UI properties and zero margins. setState
 * copies switch ui between initial and default. The nested updater classes are state-to-state
 * functions that replace one field each.
 */
package com.ss.android.ugc.gamora.editor.story

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

class EnhanceAddTextViewModel : LifecycleAwareViewModel<EnhanceAddTextState>(),
    EnhanceAddTextViewModelContract {

    fun setInitialUi() {
        setState {
            copy(ui = UiProperties.Initial())
        }
    }

    fun setDefaultUi() {
        setState {
            copy(ui = UiProperties.UiPropertiesDefault())
        }
    }

    override fun createInitialState(): EnhanceAddTextState {
        return EnhanceAddTextState(UiProperties.Initial())
    }

    /**
     * For example, TopMarginUpdater(24) given a state with topMargin 0 returns a copy with
     * topMargin 24, and ui and bottomBarHeight unchanged.
     */
    class TopMarginUpdater(private val topMargin: Int) : (EnhanceAddTextState) -> EnhanceAddTextState {
        override fun invoke(state: EnhanceAddTextState): EnhanceAddTextState {
            return state.copy(topMargin = topMargin)
        }
    }

    class BottomBarHeightUpdater(private val bottomBarHeight: Int) :
        (EnhanceAddTextState) -> EnhanceAddTextState {
        override fun invoke(state: EnhanceAddTextState): EnhanceAddTextState {
            return state.copy(bottomBarHeight = bottomBarHeight)
        }
    }
}
