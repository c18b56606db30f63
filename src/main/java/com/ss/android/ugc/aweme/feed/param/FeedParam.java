package com.ss.android.ugc.aweme.feed.param;

import java.io.Serializable;

/**
 * What a feed or detail page is opened with: the video to start at, where it was entered from and
 * how, the page before it, and for a hot-spot page its hot word and whether it came from the
 * hot-search ranking; for a group-buy page its city and place in the group's videos.
 */
public class FeedParam implements Serializable {
    public String aid;
    public String cityName;
    public int douAwemeCount;
    public int douCurAwemeIndex;
    private String eventType = "";
    private String from;
    private String previousPage;
    private String enterMethodValue;
    private String hotEnterMethod;
    private String hotSearch;
    private boolean fromHotSearchRanking;
    private String tabName;
    private String pageType;
    private String mImprId;

    public String getEventType() { return eventType; }
    public FeedParam setEventType(String eventType) { this.eventType = eventType; return this; }
    public String getFrom() { return from; }
    public FeedParam setFrom(String from) { this.from = from; return this; }
    public String getPreviousPage() { return previousPage; }
    public FeedParam setPreviousPage(String previousPage) { this.previousPage = previousPage; return this; }
    public String getEnterMethodValue() { return enterMethodValue; }
    public FeedParam setEnterMethodValue(String enterMethodValue) { this.enterMethodValue = enterMethodValue; return this; }
    public String getHotEnterMethod() { return hotEnterMethod; }
    public FeedParam setHotEnterMethod(String hotEnterMethod) { this.hotEnterMethod = hotEnterMethod; return this; }
    public String getHotSearch() { return hotSearch; }
    public FeedParam setHotSearch(String hotSearch) { this.hotSearch = hotSearch; return this; }
    public boolean isFromHotSearchRanking() { return fromHotSearchRanking; }
    public FeedParam setFromHotSearchRanking(boolean fromHotSearchRanking) { this.fromHotSearchRanking = fromHotSearchRanking; return this; }
    public String getTabName() { return tabName; }
    public String getPageType() { return pageType; }
    public String getmImprId() { return mImprId; }
}
