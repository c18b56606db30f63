package com.ss.android.ugc.aweme.im.service.model;

/**
 * What a feed page shares to a chat (IFeedViewHolder.setShareModel).
 */
public class ImShareModel {
}
