package com.ss.android.ugc.gamora.editor.corner

import com.bytedance.als.ComponentApi

/** The api of the editor's corner layer, as the other components look it up. */
interface CornerService : ComponentApi
