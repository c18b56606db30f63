/*
 * Drives TextEditController through its two views inside a Robolectric activity. The list view
 * selects and opens a row, and the extra view takes the typed text and the final confirm. The
 * listener records each text change and the confirm. The test attaches the controller first and
 * sets the segments second. After pressing the dialog's positive button, it idles the main looper
 * before checking the result.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui_impl.textedit.controller.TextEditController
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditListener
import com.ss.android.ugc.cut_ui_impl.textedit.view.PlayerTextEditExtraView
import com.ss.android.ugc.cut_ui_impl.textedit.view.PlayerTextEditView
import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A template's texts: selecting a row and editing it changes its text; confirming with a change
 * asks first, and OK there puts the template's texts back and ends the editing.
 */
@RunWith(RobolectricTestRunner::class)
class TextEditControllerTest {

    /**
     * Sets text and currentText to the same value, so each new segment starts unedited; these
     * values are the texts expected back at the end.
     */
    private fun segment(value: String) = TextSegment().apply { text = value; currentText = value }

    @Test
    fun editsATextAndDiscardsTheChangesOnConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = PlayerTextEditView(activity).apply { id = R.id.player_edit_view }
        val extra = PlayerTextEditExtraView(activity).apply { id = R.id.play_edit_extra_view }
        val content = FrameLayout(activity)
        // Plain views carry the other ids inside the content, next to the two edit views.
        content.addView(View(activity).apply { id = R.id.videoThumbListContainer })
        content.addView(View(activity).apply { id = R.id.titleBar })
        content.addView(View(activity).apply { id = R.id.adsl })
        content.addView(list)
        content.addView(extra)
        activity.setContentView(content)
        var confirmed = false
        val changed = ArrayList<String?>()
        val controller = TextEditController()
        // The listener keeps, in order, every text it is told of, and sets a flag when confirm is
        // reported.
        controller.attachTo(activity, content, object : TextEditListener {
            override fun onItemTextChanged(item: TextItem?, text: String?) { changed.add(text) }
            override fun onConfirm() { confirmed = true }
        })
        controller.setTextSegments(listOf(segment("Hi"), segment("Yo")))

        // Rows come from the list's adapter; selecting and then editing row 0 opens the input area
        // in the extra view.
        val first = list.textEditRecyleViewAdapter.items[0]
        list.onItemSelect(first, 0)
        list.onItemEdit(first, 0)
        assertEquals(View.VISIBLE, extra.getEditTextLayout().visibility)
        // The text is typed into the extra view, and its input OK button commits it; afterwards
        // the first text reads Bye and the second keeps Yo.
        extra.editTextView.setText("Bye")
        extra.inputOkButton.performClick()
        assertEquals(listOf("Bye", "Yo"), controller.getTexts())
        assertEquals("Bye", changed.last())

        // Confirming after a change opens an AlertDialog; after its positive button, queued work
        // runs before the checks for the confirm flag and for Hi and Yo.
        extra.confirmButton.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertEquals(listOf("Hi", "Yo"), controller.getTexts())
    }
}
