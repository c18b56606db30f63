package com.ss.android.ugc.aweme.video.hashtag.helper;

/** The publish title's helper; it tells its listener of each change of the title. */
public class BaseTitleHelper {
    public interface OnTitleChangedListener {
        void onTitleChanged(String title);
    }
}
