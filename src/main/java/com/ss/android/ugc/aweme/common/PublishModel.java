package com.ss.android.ugc.aweme.common;

/** What a publish starts from (PublishServiceExt). */
public class PublishModel {
}
