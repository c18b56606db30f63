/*
 * Tab-guide presenter contract that combines lifecycle observation with sticker panel callbacks.
 */
package com.ss.android.ugc.aweme.sticker.tabguide

import androidx.lifecycle.LifecycleObserver
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelCallback

interface IStickerTabGuidePresenter<T> : LifecycleObserver, StickerPanelCallback
