/*
 * Reducer that returns a copy of EditState with only fieldEigth set to the constructor's value,
 * unless an installed Robust patch supplies the result first.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SetFieldEightReducer(private val value: Int) : (EditState) -> EditState {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204975)
        if (result.isSupported) {
            return result.result as EditState
        }
        // The raw Int is stored as is, with no event wrapper, unlike the sibling reducers.
        return state.copy(fieldEigth = value)
    }
}
