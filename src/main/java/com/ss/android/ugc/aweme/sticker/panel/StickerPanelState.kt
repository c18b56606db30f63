package com.ss.android.ugc.aweme.sticker.panel

/**
 * The sticker panel's settings: its height (0: the default), whether it offers search, the
 * duration of its show and hide animation (ms), what it shows while loading and what it calls,
 * and whether locked stickers must be unlocked before use.
 */
data class StickerPanelState(
    val params: StickerPanelParams? = null,
    val panelHeight: Int = 0,
    val enableSearch: Boolean = false,
    val duration: Long = 490L,
    val loadingParams: StickerLoadingParams? = null,
    val lockEnabled: Boolean = true
)

/**
 * Where the panel keeps its images, what closing it does and whom it tells of its events.
 */
data class StickerPanelParams(
    val imageDirectory: String? = null,
    val onCloseClickHandler: (() -> Unit)? = null,
    val callback: StickerPanelCallback? = null
)

/**
 * The layout shown while the panel loads (0: the default one).
 */
data class StickerLoadingParams(val loadingView: Int = 0)
