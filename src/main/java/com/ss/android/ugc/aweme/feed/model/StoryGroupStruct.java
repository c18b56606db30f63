package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/**
 * The story group an aweme belongs to, as looked up through StoryGroupController.
 */
public class StoryGroupStruct implements Serializable {
}
