package com.ss.android.ugc.gamora.editor.gesture

import com.bytedance.als.ComponentApi

/** The api of the editor's gesture layer, as the other components look it up. */
interface GestureApi : ComponentApi
