package com.ss.android.ugc.aweme.shortvideo

/**
 * The music a recording is made with, as the recorder's progress view is handed it (setMusic; the
 * progress component had also named it MusicInfo). Its users hold it by reference only.
 */
class RecordMusic
