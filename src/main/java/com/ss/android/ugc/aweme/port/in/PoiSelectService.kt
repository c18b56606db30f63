package com.ss.android.ugc.aweme.port.`in`

/** The place picker of the editor's place sticker; its callback is the picker's [PoiService.PoiSelectCallback2]. */
interface PoiSelectService {
    interface PoiSelectCallback : PoiService.PoiSelectCallback2
}
