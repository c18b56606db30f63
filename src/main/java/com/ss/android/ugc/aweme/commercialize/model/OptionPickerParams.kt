package com.ss.android.ugc.aweme.commercialize.model

/**
 * What OptionListPickerDialog shows: levelCount linked lists, the first holding options, each
 * picked option's children filling the next; lastSelections are the positions picked before, one
 * per level from the first (-1: none).
 */
class OptionPickerParams(
    val levelCount: Int,
    val options: List<Option>,
    val lastSelections: List<Int>? = null
) {
    class Option(val name: String, val children: List<Option>? = null)
}
