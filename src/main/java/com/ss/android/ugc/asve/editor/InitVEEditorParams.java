package com.ss.android.ugc.asve.editor;

import com.ss.android.vesdk.EditorModel;
import com.ss.android.vesdk.EditorParams;

/** Opens a VideoEditor again from a saved editor model and the timeline it was made from. */
public class InitVEEditorParams {
    public final EditorModel editorModel;
    public final EditorParams timelineParams;

    public InitVEEditorParams(EditorModel editorModel, EditorParams timelineParams) {
        this.editorModel = editorModel;
        this.timelineParams = timelineParams;
    }
}
