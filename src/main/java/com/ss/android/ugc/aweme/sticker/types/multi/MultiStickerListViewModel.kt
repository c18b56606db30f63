package com.ss.android.ugc.aweme.sticker.types.multi

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.view.internal.main.StickerMainViewFactory

/** The multi-sticker panel's list: its presenter, where taps go, and the views' factory. */
class MultiStickerListViewModel(
    val activity: FragmentActivity,
    val stickerDataManager: StickerPresenter,
    val clickController: RequestDispatcher,
    val mainPanelProvider: StickerMainViewFactory
)
