package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.fragment.app.Fragment
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** A page of the sticker panel's pager: what the record page tells apart from its other fragments. */
abstract class AbstractStickerFragment : Fragment() {
    /** Told the sticker tapped on the page, with its place in the page's list. */
    var onStickerClick: ((Effect, Int) -> Unit)? = null
}
