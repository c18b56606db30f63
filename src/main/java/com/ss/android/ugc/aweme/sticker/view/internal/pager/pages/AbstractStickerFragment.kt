package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.fragment.app.Fragment

/** A page of the sticker panel's pager: what the record page tells apart from its other fragments. */
abstract class AbstractStickerFragment : Fragment()
