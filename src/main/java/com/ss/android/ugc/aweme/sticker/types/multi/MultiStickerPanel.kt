package com.ss.android.ugc.aweme.sticker.types.multi

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelConfig
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.view.internal.main.StickerMainViewFactory

/** The panel that shows several stickers at once, over its list view model. */
class MultiStickerPanel(
    val activity: FragmentActivity,
    val stickerDataManager: StickerPresenter,
    val stickerMobHelper: StickerMobHelper,
    val mainPanelProvider: StickerMainViewFactory,
    val configure: StickerPanelConfig,
    val listViewModel: MultiStickerListViewModel
)
