package com.ss.android.ugc.aweme.services.cutvideo

/** Listener that ICutVideo.setListener takes; its callers call no member of it yet. */
interface ICutVideoListener
