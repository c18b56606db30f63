package com.ss.android.ugc.aweme.shortvideo.duet

import com.bytedance.als.ComponentApi

/**
 * What the record page's duet layout component offers to the others (bound by the record
 * registrar while the shoot is a duet).
 */
interface DuetLayoutModeViewModel : ComponentApi
