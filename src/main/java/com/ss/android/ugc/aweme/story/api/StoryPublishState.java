package com.ss.android.ugc.aweme.story.api;

/**
 * Where the story being published stands. status 0 is idle; 3, 4 and 5 are the finished ones
 * (done, failed, cancelled); any other value means the story is still being made or uploaded.
 */
public class StoryPublishState implements Cloneable {
    public int status;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
