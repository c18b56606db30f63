package com.ss.android.ugc.cut_ui_impl.process.template

import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplateCallback

/** A template source's callback for a caller that acts on the first load only; the update is ignored. */
abstract class TemplateSourceCallback : ITemplateCallback.ITemplateCallbackStub() {
    override fun onItemsUpdated(loaded: ArrayList<MediaItem>?, selected: ArrayList<CompressResultMeta>?) {
    }
}
