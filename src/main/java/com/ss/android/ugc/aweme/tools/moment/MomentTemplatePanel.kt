/*
 * Wraps a TextEditController and routes its events outward. Changed text items are turned into
 * indices by finding their segment in the list passed to setTextSegments, so that list must be set
 * before changes can be reported. Editor events go to an EditTracker, and dismissal goes through
 * onDismiss.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.tools.moment.cutsame.MediaItemUtils
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.aweme.tools.moment.cutsame.EditTracker
import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditListener
import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import com.ss.android.ugc.logging.Logger
import com.ss.android.ugc.cut_ui_impl.textedit.controller.TextEditController

class MomentTemplatePanel(val activity: FragmentActivity, val parent: ViewGroup) {
    private var player: TemplatePlayer? = null
    val BoxDataInitializer: (TextLayoutInfo) -> Unit
        get() = {boxData: TextLayoutInfo ->
            boxData.paddingY = MediaItemUtils.columnCount
            boxData.paddingX = MediaItemUtils.rowCount
            boxData.scaleX = MediaItemUtils.offsetY
            boxData.scaleY = MediaItemUtils.offsetY
            boxData.rotation = MediaItemUtils.rotation * 2
        }
    var textEditor = TextEditController()

    var onEditResult: ((String, String) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    fun setPlayer(player: TemplatePlayer) {
        this.player = player
    }

    /** Hears each text that the panel changes, by its index among the template's texts. */
    fun setOnTextChangeListener(listener: (Int, String) -> Unit) {
        // Replaces any earlier listener; it reads textSegments when an event arrives, so a later
        // setTextSegments changes the indices it reports.
        textEditor.textEditListener = object : TextEditListener {
            override fun onItemTextChanged(item: TextItem?, text: String?) {
                // Example: with segments [a, b, c], a change to b's item calls listener(1, text).
                // A null item, an unknown segment (index -1) or a null text reports nothing.
                val index = textSegments.indexOf(item?.segment)
                if (index >= 0 && text != null) listener(index, text)
            }
        }
    }

    fun setOnPanelCloseListener(listener: () -> Unit) {
        onDismiss = listener
    }

    /** The panel's events go to the moment's tracker (event number, first value). */
    fun setReporter(reporter: EditTracker) {
        // Plain log lines are dropped; only events reach the tracker.
        textEditor.eventReporter = object : Logger {
            override fun log(level: Int, logTag: String?, threadName: String?, threadId: String?, message: String?) {}

            // Example: logEvent(3, "x", "y") reports (3, "x"); with no values it reports (3, "").
            override fun logEvent(event: Int, vararg values: String) = reporter.report(event, values.firstOrNull() ?: "")
        }
    }

    private var textSegments: List<TextSegment> = emptyList()

    /** The template's texts, once its first frame shows (the text list indexes its changes). */
    fun setTextSegments(segments: List<TextSegment>) {
        textSegments = segments
    }

    fun closeEditPanel() {
        // Does nothing when no listener is set or after destroy.
        onDismiss?.invoke()
    }

    fun release() {
        textEditor.release()
    }

    /**
     * Drops the player and callbacks but leaves textEditor alone; release is what frees it.
     */
    fun destroy() {
        player = null
        onEditResult = null
        onDismiss = null
    }

    fun getTextList() = textEditor.getTexts()
    fun getTextBoxList() = textEditor.getEnabledTexts()

    fun isEdited() = textEditor.thumbnailsLoaded

    fun clearEdits() {
        textEditor.onConfirm()
    }
}
