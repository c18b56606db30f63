package com.ss.android.ugc.aweme.hotsearch.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/**
 * One star of the star ranking board: the star's user and its heat count. An item with no user
 * (as the adapters' placeholder rows are made) is a placeholder that only keeps a place.
 */
public class HotSearchStarItem implements Serializable {
    @SerializedName("user")
    public User user;
    @SerializedName("hot_value")
    public long count;

    public boolean isPlaceholder() {
        return user == null;
    }
}
