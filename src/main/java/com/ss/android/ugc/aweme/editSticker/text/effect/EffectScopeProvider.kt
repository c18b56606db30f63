package com.ss.android.ugc.aweme.editSticker.text.effect

import com.ss.android.ugc.aweme.editSticker.coroutine.createCoroutineScope
import kotlinx.coroutines.af

/**
 * Each invocation of this function runs createCoroutineScope again.
 */
class EffectScopeProvider : () -> af by {
    createCoroutineScope()
}
