package com.ss.android.ugc.aweme.sticker.data;

/**
 * The time stamp of a sticker that moves freely over the video.
 */
public class NormalTrackTimeStamp extends BaseTrackTimeStamp {
}
