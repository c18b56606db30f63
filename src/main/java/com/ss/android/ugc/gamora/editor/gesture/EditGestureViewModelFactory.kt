/*
 * Factory that hands the gesture component a new EditGestureViewModel on each call.
 */
package com.ss.android.ugc.gamora.editor.gesture

object EditGestureViewModelFactory : (() -> EditGestureViewModel) {

    override fun invoke(): EditGestureViewModel {
        return EditGestureViewModel()
    }
}
