package com.ss.android.ugc.aweme.editSticker.model

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A sticker of the editor's panels (text template, font ...) over the effect it is made from.
 */
open class Sticker(@JvmField val effect: Effect)
