package com.ss.android.ugc.aweme.port.in;

/** The state a recorder is in (Recorder.getState). */
public class RecordingState {
}
