package com.ss.android.ugc.aweme.port.`in`

/** The place picker of the editor's place sticker; its callback is the picker's [PoiService.PoiSelectCallback2],
 * told also when the picker opens and closes. */
interface PoiSelectService {
    interface PoiSelectCallback : PoiService.PoiSelectCallback2 {
        /** The picker opened or closed. */
        fun onPanelShow() {}

        fun onPanelDismiss() {}
    }
}
