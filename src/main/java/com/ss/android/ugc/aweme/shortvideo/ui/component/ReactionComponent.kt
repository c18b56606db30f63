package com.ss.android.ugc.aweme.shortvideo.ui.component

import com.bytedance.als.ComponentApi

/**
 * The api under which the record page's scene-log component is bound (by the registrar and the
 * story root scene); no caller reads a member of it yet.
 */
interface ReactionComponent : ComponentApi
