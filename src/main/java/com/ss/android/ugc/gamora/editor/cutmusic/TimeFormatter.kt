package com.ss.android.ugc.gamora.editor.cutmusic

import java.util.Locale

object TimeFormatter {
    // Formats milliseconds as mm:ss, or as hh:mm:ss once the hour part is non-zero.
    fun formatTime(time: Int): String {
        // The sub-second remainder is dropped, so 3723999 ms formats as 01:02:03.
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60
        return when (hour) {
            // Locale.US keeps ASCII digits whatever the device locale.
            0 -> String.format(Locale.US, "%02d:%02d", minute, second)
            else -> String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
        }
    }
}
