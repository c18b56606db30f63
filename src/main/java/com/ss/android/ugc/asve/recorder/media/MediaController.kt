package com.ss.android.ugc.asve.recorder.media

/**
 * The recorder's media (what the camera records to), as the record page's recording context holds
 * it for the bottom tabs; nothing calls a member of it yet.
 */
interface MediaController
