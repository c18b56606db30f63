package com.ss.android.ugc.asve.recorder;

import com.ss.android.vesdk.RecordData;

import java.io.File;

/** The recorder's workspace: where it keeps the recording, read through another workspace. */
public class RecorderWorkspace implements RecordData.Workspace {
    private final RecordData.Workspace workspace;

    public RecorderWorkspace(RecordData.Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public File getConcatVideoFile() {
        return workspace.getConcatVideoFile();
    }

    @Override
    public File getConcatAudioFile() {
        return workspace.getConcatAudioFile();
    }
}
