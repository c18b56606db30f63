package com.ss.android.ugc.aweme.bp.music

/** Told when the music panel plays a track; the panel service hands it on. */
interface PlayListener
