package com.ss.android.ugc.aweme.sticker.panel.guide.impl

import com.ss.android.ugc.aweme.sticker.panel.guide.Guide
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The guide an effect gets when no provider has one for it: the effect's own hint. */
class DefaultGuide(val effect: Effect) : Guide()
