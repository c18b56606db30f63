package com.ss.android.ugc.aweme.shortvideo.publish;

/** A contact a published video can be shared to (PublishRequest.getShareContacts). */
public class ShareContact {
}
