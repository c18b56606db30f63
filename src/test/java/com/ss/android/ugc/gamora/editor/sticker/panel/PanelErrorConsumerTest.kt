/*
 * Feeds three errors in turn to the panel's error consumer and checks which event fields of the
 * panel view model's state become non-null.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** A failed extras fetch: each panel exception sets its own event, any other error sets none. */
class PanelErrorConsumerTest {

    @Test
    fun eachPanelExceptionSetsItsEventAndOtherErrorsAreIgnored() {
        val model = EditStickerPanelViewModel()
        val consumer = PanelErrorConsumer(model)

        // An unrelated exception leaves both events null.
        consumer.accept(IllegalStateException())
        assertNull(model.state.locationErrorEvent)
        assertNull(model.state.temperatureErrorEvent)

        // EmptyEffectException sets only the location event.
        consumer.accept(EditStickerPanelViewModel.EmptyEffectException())
        assertNotNull(model.state.locationErrorEvent)
        assertNull(model.state.temperatureErrorEvent)

        // FetchFailedException sets the temperature event; the location event set earlier is not
        // checked again.
        consumer.accept(EditStickerPanelViewModel.FetchFailedException())
        assertNotNull(model.state.temperatureErrorEvent)
    }
}
