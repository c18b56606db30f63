/*
 * Supplies a feed's logging context. It provides enter and show EventBuilders for an Aweme, and
 * ids for the author, challenge, music, POI and request. It also gives page and tab names, the log
 * pb JSONObject, extra JSON and feed params, along with flushLog and reset.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.FeedParam;

import org.json.JSONException;
import org.json.JSONObject;

public interface FeedInfoProvider {
    EventBuilder buildEnterEvent(Aweme aweme);

    EventBuilder buildShowEvent(Aweme aweme);

    void flushLog();

    String getAuthorId();

    String getCategoryName();

    String getChallengeId();

    String getCurrentTab();

    String getEnterMethod();

    String getEventName();

    /**
     * Building the extra JSON can throw JSONException, which callers must handle.
     */
    String getExtraJson() throws JSONException;

    FeedParam getFeedParams();

    String getFeedTag();

    int getItemCount();

    JSONObject getLogPb();

    String getLogExtra(boolean z);

    String getMusicId();

    String getPageName();

    String getPageType();

    String getPoiId();

    String getRequestId();

    String getRequestUrl();

    String getSourceTab();

    void reset();
}
