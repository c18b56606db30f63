package com.ss.android.ugc.asve.recorder.api

import com.ss.android.vesdk.aj

/**
 * The recorder itself, as the record page's recording context holds it for the bottom tabs and the
 * record control records through it: one segment at a time, each into its own file.
 */
interface RecorderApi {
    /** Starts a segment into the file at [path], recorded at [speed]; 0, or a negative error. */
    fun startRecord(path: String, speed: Double): Int

    fun isRecording(): Boolean

    /** Stops the segment under way, whose file is then written; 0, or a negative error. */
    fun stopRecord(): Int

    /** The segments recorded, in order, with their files and durations. */
    fun segments(): List<aj.Segment>

    /** Deletes the last recorded segment and its file. */
    fun deleteLastSegment()
}
