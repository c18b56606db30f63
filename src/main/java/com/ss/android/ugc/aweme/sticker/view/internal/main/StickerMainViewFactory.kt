package com.ss.android.ugc.aweme.sticker.view.internal.main

import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/** Makes the sticker panel's main views over the effect platform it is given (the panels hold it). */
class StickerMainViewFactory(val effectPlatform: EffectDataHost?)
