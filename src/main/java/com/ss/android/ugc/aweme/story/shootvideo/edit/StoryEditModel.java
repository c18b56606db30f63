package com.ss.android.ugc.aweme.story.shootvideo.edit;

/**
 * The story editor's model: the file that the edited photo is saved to.
 */
public final class StoryEditModel {
    private final String outputFile;

    public StoryEditModel(String outputFile) {
        this.outputFile = outputFile;
    }

    public final String getOutputFile() {
        return outputFile;
    }
}
