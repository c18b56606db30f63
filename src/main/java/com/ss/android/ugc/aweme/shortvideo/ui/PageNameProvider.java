package com.ss.android.ugc.aweme.shortvideo.ui;

/** A screen that names itself for the event logs (the record screen: "video_shoot_page"). */
public interface PageNameProvider {
    String getPageName();
}
