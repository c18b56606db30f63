package com.ss.android.ugc.resourcefetcher

/** The fetcher of a template's network and local files (schema NORMAL); the app hands one in. */
interface NetworkFileFetcher : ResourceFetcher
