package com.ss.android.ugc.aweme.bp.music

/** What a music list is filtered by (IAnotherMusicService.createFilterBuilder). */
class FilterParams
