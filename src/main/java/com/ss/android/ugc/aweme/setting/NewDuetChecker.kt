/*
 * Decides whether the new duet flow applies: non-duet contexts never qualify, and for duet
 * contexts StudioDuetChangeLayout.enableNewDuet decides.
 */
package com.ss.android.ugc.aweme.setting

import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel

import kotlin.jvm.JvmStatic

object NewDuetChecker {
  @JvmStatic
  fun shouldUseNewDuet(shortVideoContext: CameraComponentModel): Boolean {

    if (!shortVideoContext.isDuet()) return false
    return StudioDuetChangeLayout.enableNewDuet()
  }
}
