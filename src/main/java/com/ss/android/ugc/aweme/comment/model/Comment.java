package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on an item: its id, text, the item it belongs to and its likes.
 */
public class Comment implements Serializable {
    @SerializedName("cid")
    private String cid;
    @SerializedName("text")
    private String text;
    @SerializedName("aweme_id")
    private String awemeId;
    @SerializedName("digg_count")
    private long diggCount;

    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getAwemeId() { return awemeId; }
    public long getDiggCount() { return diggCount; }
}
