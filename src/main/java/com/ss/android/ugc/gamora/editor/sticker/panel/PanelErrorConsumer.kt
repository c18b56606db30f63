/*
 * Routes stream errors to the view model by exception type, setting the empty event or the failure
 * event.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import io.reactivex.functions.Consumer

// errors
internal final class PanelErrorConsumer(val model: EditStickerPanelViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Other throwables match neither branch and are ignored.
        when (t) {
            is EditStickerPanelViewModel.EmptyEffectException -> model.setEmptyEvent()
            is EditStickerPanelViewModel.FetchFailedException -> model.setFailureEvent()
        }
    }
}
