package com.ss.android.ugc.aweme.shortvideo.ui.config

import com.bytedance.als.ComponentApi

/**
 * The record screen's component configuration, which its components read from the container (the
 * story screen's ShortVideoUiProvider makes a default one for each request).
 */
class RecordComponentConfig : ComponentApi
