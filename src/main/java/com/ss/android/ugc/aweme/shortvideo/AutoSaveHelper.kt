package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.shortvideo.edit.model.SaveLocalModel

/** The local save of a published video when the auto-save setting is on. */
object AutoSaveHelper {

    /** The edit's save model as the given kind of save: a new one unless it already is that. */
    @JvmStatic
    fun buildAutoSaveModel(model: SaveLocalModel?, saveType: Int): SaveLocalModel =
            if (model != null && model.saveType == saveType) model else SaveLocalModel(saveType)
}
