package com.ss.android.ugc.aweme.infra.resource

/** The host app's resources as the tools reach them (AppPortService.resourceLoader); no member is called. */
interface ResourceLoader
