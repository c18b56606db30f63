/*
 * Reuses the favorite sticker handling for live stickers but turns away sessions flagged as
 * video-used stickers. The constructor only forwards its arguments to the base handler, with the
 * panel state provider passed by name, and canHandle is the only behavior it changes.
 */
package com.ss.android.ugc.aweme.tools.live.sticker

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteStickerHandler
import com.ss.android.ugc.aweme.sticker.favorite.LiveStickerFavoriteProcessor
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository

/**
 * The argument order differs from the base constructor, which takes the processor second and the
 * presenter third.
 */
internal class LiveStickerUsageFilter(
    activity: AppCompatActivity,
    stickerDataManager: StickerPresenter,
    stickerMobHelper: StickerMobHelper,
    favoriteStickerProcessor: LiveStickerFavoriteProcessor,
    stickerPreferences: StickerRepository,
    configureProvider: () -> StickerPanelState
) :
    FavoriteStickerHandler(
        activity,
        favoriteStickerProcessor,
        stickerDataManager,
        stickerMobHelper,
        stickerPreferences,
        configureProvider = configureProvider
    ) {

    // Sessions whose extras mark the sticker as used in a video are not handled.
    override fun canHandle(session: StickerSession): Boolean {
        // Null extras give null and a missing key gives false, so both cases are handled; only an
        // explicit true returns false.
        return session.extras?.getBoolean("is_video_used_sticker") != true
    }
}
