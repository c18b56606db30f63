package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.MultiEditVideoState;
import com.ss.android.vesdk.RecordData;

/** A re-take of one segment: the saved recording, the index of the segment replaced and the saved multi-edit state. */
public class SegmentReplaceInfo {
    public RecordData recordData;
    public int replaceIndex;
    public MultiEditVideoState multiEditState;
}
