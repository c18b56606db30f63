/*
 * Lets a cut scene reach its host's edit session, its callback slot and its start and end times.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditSession

interface CutSceneHost {

    fun getEditSession(): VideoEditSession?

    fun setCutCallback(callback: CutSceneCallback)

    fun getStartTime(): Int

    fun getEndTime(): Int
}
