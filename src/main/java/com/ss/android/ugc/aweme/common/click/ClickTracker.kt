package com.ss.android.ugc.aweme.common.click

/** The host app's click tracking (AppPortService.getClickTracker); no member is called. */
interface ClickTracker
