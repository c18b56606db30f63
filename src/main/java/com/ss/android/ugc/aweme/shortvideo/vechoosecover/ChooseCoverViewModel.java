package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dmt.av.video.EditorState;

/**
 * The cover chooser's shared state: the play or seek state that its preview follows (a picked
 * cover time seeks the preview there).
 */
public class ChooseCoverViewModel extends ViewModel {
    private final MutableLiveData<EditorState> editorState = new MutableLiveData<>();

    public MutableLiveData<EditorState> getEditorState() {
        return editorState;
    }
}
