package com.ss.android.ugc.aweme.shortvideo.model;

/** The contacts a published video is shared to in a chat (PublishRequest.shareToContact). */
public class ImShareContactListStruct {
}
