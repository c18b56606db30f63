package com.ss.android.ugc.aweme.shortvideo.edit.effect

import com.bytedance.als.ComponentApi

/** The edit page's effect panel as the editor's container hands it out (EditEffectComponent's api). */
interface EffectApi : ComponentApi
