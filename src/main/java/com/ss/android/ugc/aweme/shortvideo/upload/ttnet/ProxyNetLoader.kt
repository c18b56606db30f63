package com.ss.android.ugc.aweme.shortvideo.upload.ttnet

/**
 * The uploader's external network loader (its requests over the app's own network stack). The
 * upload service of this build does its own transfer, so the loader only marks the external mode.
 */
class ProxyNetLoader
