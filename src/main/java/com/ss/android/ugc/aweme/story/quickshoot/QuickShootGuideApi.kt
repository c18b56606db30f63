package com.ss.android.ugc.aweme.story.quickshoot

import com.bytedance.als.ComponentApi

/**
 * The api QuickShootGuideComponent hands the record page's container; it adds no calls of its own.
 */
interface QuickShootGuideApi : ComponentApi
