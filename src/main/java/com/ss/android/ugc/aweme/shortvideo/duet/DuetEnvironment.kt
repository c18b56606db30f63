/*
 * Exposes to duet code an observable duet-status flag and the shared short-video context.
 */
package com.ss.android.ugc.aweme.shortvideo.duet

import com.bytedance.als.ObservableValue
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

interface DuetEnvironment {
    val duetStatusEvent: ObservableValue<Boolean>
    val shortVideoContext: ShortVideoContext
}
