package com.ss.android.ugc.aweme.story.splitshoot

import com.bytedance.als.ComponentApi

/**
 * What the quick-shoot record page's split shoot component offers to the others.
 */
interface SplitShootApi : ComponentApi
