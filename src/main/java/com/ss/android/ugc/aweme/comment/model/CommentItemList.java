package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an item's comments: the comments, the cursor of the next page and whether one follows.
 */
public class CommentItemList implements Serializable {
    @SerializedName("comments")
    public List<Comment> items;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public boolean hasMore;
}
