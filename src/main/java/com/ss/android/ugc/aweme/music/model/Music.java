package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A music as the server describes one, bound to a feed item or a template; it travels between
 * screens by Java serialization.
 */
public class Music implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }
}
