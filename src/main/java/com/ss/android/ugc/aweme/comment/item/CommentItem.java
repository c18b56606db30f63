/*
 * Pairs a type tag with arbitrary data; position starts at -1 and aweme stays null until assigned.
 */
package com.ss.android.ugc.aweme.comment.item;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentItem {
    public Aweme aweme;
    public Object data;
    public int position = -1;
    public int type;

    public CommentItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
