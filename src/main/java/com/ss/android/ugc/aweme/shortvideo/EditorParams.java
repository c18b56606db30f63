package com.ss.android.ugc.aweme.shortvideo;

/** What the editor is opened with, as the publish and life-story requests answer it. */
public class EditorParams {
}
