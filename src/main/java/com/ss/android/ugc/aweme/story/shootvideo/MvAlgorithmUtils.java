package com.ss.android.ugc.aweme.story.shootvideo;

import com.ss.android.ugc.aweme.editSticker.text.gesture.EditInputListener;

/**
 * The base of the story editor's sticker controllers: keeps the listener told when an edit view
 * shows.
 */
public class MvAlgorithmUtils {
    public EditInputListener editViewShowListener;

    public void setEditViewShowListener(EditInputListener listener) {
        this.editViewShowListener = listener;
    }
}
