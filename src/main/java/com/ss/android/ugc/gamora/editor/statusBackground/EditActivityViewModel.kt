package com.ss.android.ugc.gamora.editor.statusBackground

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/** The edit page's session, shared through the activity (the root scene hands its own in). */
class EditActivityViewModel : ViewModel() {
    var session = EditSession()

    fun getModel(): EditSession = session
}
