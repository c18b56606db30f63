package com.bytedance.creativex.editor

/**
 * What the stitch recording hands on to the editor through [EditorParams.stitchParams]: whether
 * its music is the original's PGC track and where that music starts (ms, negative: none), and how
 * long the clip taken from the original lasts (ms).
 */
interface StitchParams {
    val isPGCMusic: Boolean
    val musicStart: Int
    val duration: Long
}
