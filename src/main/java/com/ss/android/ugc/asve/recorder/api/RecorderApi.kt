package com.ss.android.ugc.asve.recorder.api

/**
 * The recorder itself, as the record page's recording context holds it for the bottom tabs;
 * nothing calls a member of it yet.
 */
interface RecorderApi
