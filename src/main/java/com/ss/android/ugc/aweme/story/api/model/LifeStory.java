package com.ss.android.ugc.aweme.story.api.model;

/** A life story as the life-story service keeps it (LifeStoryService.saveLifeStory). */
public class LifeStory {
}
