package com.ss.android.ugc.aweme.shortvideo.api

/** The publish permission server API, made by [PublishPermissionApiFactory]; no call of it is made yet. */
interface PublishPermissionApi
