package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact;

/** The page whose tracks an interact sticker list holds: the record page's. */
public enum InteractTrackPage {
    TRACK_PAGE_RECORD
}
