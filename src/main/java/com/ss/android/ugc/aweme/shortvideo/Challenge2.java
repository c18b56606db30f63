package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * A challenge (hashtag) attached to a recorded video; drafts keep it, so it is serializable.
 */
public class Challenge2 implements Serializable {
    public String challengeName;
}
