package com.ss.android.ugc.aweme.effectpanel

import androidx.fragment.app.FragmentActivity

/**
 * The record screen's listener of the sticker panel.
 */
class StickerPanelCallback(val activity: FragmentActivity) : com.ss.android.ugc.aweme.sticker.panel.StickerPanelCallback
