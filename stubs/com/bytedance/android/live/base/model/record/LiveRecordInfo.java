// Stand-in for the live SDK base models: a recording made during a live broadcast: its video
// file and its record type.
package com.bytedance.android.live.base.model.record;

public class LiveRecordInfo {
    public String videoPath;
    public int recordType;
}
