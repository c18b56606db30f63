package com.ss.android.ugc.aweme.bp.music

/** Told when the chosen music changes in a panel, list or stick-point adapter. */
interface MusicChangeListener
