package com.ss.android.ugc.aweme.shortvideo.music

/**
 * The record page's music, as its recording context holds it for the bottom tabs; nothing calls a
 * member of it yet.
 */
interface MusicModule
