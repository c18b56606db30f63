/*
 * Reads and writes the primary and secondary rectangles and the grid counts. All of them are
 * shared global fields on SizeConfig, so values set here are seen by any other code that reads
 * SizeConfig.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.SizeConfig

object MultiEditSizeStore {

    fun setPrimaryRect(x: Int, y: Int, width: Int, height: Int) {
        SizeConfig.primaryX = x
        SizeConfig.primaryY = y
        SizeConfig.primaryWidth = width
        SizeConfig.primaryHeight = height
    }

    fun setSecondaryRect(x: Int, y: Int, width: Int, height: Int) {
        SizeConfig.secondaryX = x
        SizeConfig.secondaryY = y
        SizeConfig.secondaryWidth = width
        SizeConfig.secondaryHeight = height
    }

    fun getPrimaryX(): Int = SizeConfig.primaryX
    fun getPrimaryY(): Int = SizeConfig.primaryY
    fun getPrimaryWidth(): Int = SizeConfig.primaryWidth
    fun getPrimaryHeight(): Int = SizeConfig.primaryHeight

    fun getSegmentRows(): Int = SizeConfig.segmentRows
    fun getSegmentColumns(): Int = SizeConfig.segmentColumns

    fun getSecondaryX(): Int = SizeConfig.secondaryX
    fun getSecondaryY(): Int = SizeConfig.secondaryY
    fun getSecondaryWidth(): Int = SizeConfig.secondaryWidth
    fun getSecondaryHeight(): Int = SizeConfig.secondaryHeight

    /**
     * A grid counts only when both rows and columns are positive; 3 columns and 0 rows gives
     * false.
     */
    fun hasGrid(): Boolean = getSegmentColumns() > 0 && getSegmentRows() > 0

    /**
     * All four values must be strictly positive, so a rect at x 0, such as (0, 10, 100, 200), is
     * rejected.
     */
    fun isValidRect(): Boolean = getPrimaryHeight() > 0 && getPrimaryWidth() > 0
            && getPrimaryX() > 0 && getPrimaryY() > 0
}
