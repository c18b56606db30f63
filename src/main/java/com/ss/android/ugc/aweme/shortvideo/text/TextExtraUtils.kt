package com.ss.android.ugc.aweme.shortvideo.text

import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct

/** Turns a saved title's marked spans into the spans a caption view marks. */
object TextExtraUtils {
    /** The spans with a range (start before end), in the order they start; null entries are dropped. */
    @JvmStatic
    fun toTextExtras(structs: List<AVTextExtraStruct?>?): List<AVTextExtraStruct> =
        structs.orEmpty().filterNotNull().filter { it.start in 0 until it.end }.sortedBy { it.start }
}
