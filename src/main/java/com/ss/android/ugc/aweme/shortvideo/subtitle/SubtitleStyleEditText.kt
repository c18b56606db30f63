package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.Context
import android.widget.EditText

/** The hidden text field that holds the subtitles' current style (its typeface, background mode, colour, alignment). */
class SubtitleStyleEditText(context: Context) : EditText(context) {
    var bgColorMode = 0
    var bgColor = 0
    var align = 0
    var viewModel: SubtitleStyleViewModel? = null
}
