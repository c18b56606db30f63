package com.ss.android.ugc.aweme.port.`in`

import android.app.Application

/**
 * The tools' environment: the application they run in.
 */
object AVEnv {
    @JvmStatic
    val application: Application
        get() = AppServices.getApplication()

    /** The experiment values the tools read (AppContextHolder's). */
    @JvmField
    val AB_SERVICE: ABService = AppContextHolder.AB_SERVICE

    /** The drafts (AppServices' store). */
    @JvmField
    val DRAFT_SERVICE: DraftStore = AppServices.getInstance().getDraftService()

    /** Publishing: who hears of drafts saved on the way. */
    @JvmField
    val PUBLISH_SERVICE: PublishService = PublishService()

    @JvmField
    val CHILD_MODE_SERVICE: ChildModeService = ChildModeService()

    @JvmField
    val STICKER_SERVICE: StickerService = StickerService()

    /** The stored switches (the name the publish flow gives it). */
    @JvmField
    val SP_SERIVCE: SPService = SPService()

    /** The campaign's export bitrates. */
    @JvmField
    val FESTIVAL_SETTINGS: FestivalSettings = FestivalSettings()
}
