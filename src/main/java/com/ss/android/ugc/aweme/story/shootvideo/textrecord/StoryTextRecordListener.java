/*
 * Receives taps detected by StoryTextRecordTouchListener and changes to the editing state.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

public interface StoryTextRecordListener {
    void onTap();

    void setEditing(boolean editing);
}
