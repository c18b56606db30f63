package com.ss.android.ugc.aweme.shortvideo.edit;

import java.io.Serializable;

/**
 * What a mini app hands on with a video it sends to the editor: {@code extra}, the publish
 * extras as JSON (hashtags, a title template and the users it mentions), which the publish page
 * turns into the title. Carried in the "micro_app_info" extra.
 */
public class EditVideoModel implements Serializable {
    public String extra;
}
