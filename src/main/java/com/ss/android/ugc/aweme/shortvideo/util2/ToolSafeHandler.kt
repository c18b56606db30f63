package com.ss.android.ugc.aweme.shortvideo.util2

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.SafeHandler

/** The tools' name for [SafeHandler]: main-thread work that is dropped once the owner is destroyed. */
class ToolSafeHandler(owner: LifecycleOwner) : SafeHandler(owner)
