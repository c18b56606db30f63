package dmt.av.video.encode;

import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile;
import com.ss.android.vesdk.RecordData;

import java.io.File;

/** Hands a MediaFile workspace on as the engine's workspace: its concatenated video and audio. */
public class WorkspaceAdapter implements RecordData.Workspace {
    private final MediaFile workspace;

    public WorkspaceAdapter(MediaFile workspace) {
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
