package com.ss.android.ugc.aweme.bp.music

/** Told when the music panel's list loads; the panel service hands it on. */
interface LoadListener
