package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/** Gives the template that a media chooser was opened for. */
fun interface MvItemProvider {
    fun getItem(): MvItem
}
