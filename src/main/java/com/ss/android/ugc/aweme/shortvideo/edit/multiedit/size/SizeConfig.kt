package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size

/**
 * Where the multi-edit preview sits on screen, in pixels: the primary rect (the preview) and the
 * secondary rect, and the grid the clips are laid out in (0 rows or columns: no grid). Kept for
 * the whole process; MultiEditSizeStore reads and writes it.
 */
object SizeConfig {
    @JvmField var primaryX = 0
    @JvmField var primaryY = 0
    @JvmField var primaryWidth = 0
    @JvmField var primaryHeight = 0
    @JvmField var secondaryX = 0
    @JvmField var secondaryY = 0
    @JvmField var secondaryWidth = 0
    @JvmField var secondaryHeight = 0
    @JvmField var segmentRows = 0
    @JvmField var segmentColumns = 0
}
