package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One hot-search word of the ranking list and the hot-spot pages: its word, rank, heat and label,
 * its event time, and where it sits among related words (parentWord, relatedWords).
 */
public class HotSearchItem implements Serializable {
    @SerializedName("word")
    private String word;
    @SerializedName("id")
    private String id;
    @SerializedName("position")
    private int position;
    @SerializedName("hot_value")
    private long hotValue;
    @SerializedName("label")
    private int label;
    @SerializedName("word_type")
    private int type;
    @SerializedName("video_count")
    private int videoCount;
    @SerializedName("room_count")
    private int roomCount;
    @SerializedName("is_trending")
    private boolean isTrending;
    @SerializedName("trending_desc")
    private String trendingDesc;
    @SerializedName("customer_label")
    private String customerLable;
    @SerializedName("word_cover")
    private UrlModel urlModel;
    @SerializedName("event_time")
    private Long eventTime;
    @SerializedName("related_words")
    private ArrayList<HotSearchItem> relatedWords;
    @SerializedName("hotword_guide_info")
    private HotWordGuideInfoStruct hotWordGuideInfo;
    @SerializedName("is_ad")
    private boolean isAd;
    @SerializedName("can_extend_detail")
    private boolean canExtendDetail;
    @SerializedName("top_aweme_id")
    private String topAwemeId;
    @SerializedName("real_search_word")
    private String realSearchWord;
    @SerializedName("ad_data")
    private AdData adData;

    /** The word this one was listed under, set when related words are walked. */
    private transient HotSearchItem parentWord;
    private int rankNumber;
    private boolean fromRecommendList;
    /** Built locally (from the word the page was opened with), not taken from a list. */
    private boolean history;
    private boolean top;
    /** The related words of this spot are all shown (the "more" row was opened). */
    private boolean expandedRelatedWords;
    private boolean fromNearby;
    /** Whether the item's show event was logged. */
    private transient boolean hasSentMob;

    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public long getHotValue() { return hotValue; }
    public void setHotValue(long hotValue) { this.hotValue = hotValue; }
    public int getLabel() { return label; }
    public void setLabel(int label) { this.label = label; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getVideoCount() { return videoCount; }
    public int getRoomCount() { return roomCount; }
    public boolean isTrending() { return isTrending; }
    public void setIsTrending(boolean trending) { this.isTrending = trending; }
    public String getTrendingDesc() { return trendingDesc; }
    public String getCustomerLable() { return customerLable; }
    public UrlModel getUrlModel() { return urlModel; }
    public Long getEventTime() { return eventTime; }
    public void setEventTime(Long eventTime) { this.eventTime = eventTime; }
    public ArrayList<HotSearchItem> getRelatedWords() { return relatedWords; }
    public void setRelatedWords(ArrayList<HotSearchItem> relatedWords) { this.relatedWords = relatedWords; }
    public HotWordGuideInfoStruct getHotWordGuideInfo() { return hotWordGuideInfo; }
    public void setHotWordGuideInfo(HotWordGuideInfoStruct hotWordGuideInfo) { this.hotWordGuideInfo = hotWordGuideInfo; }
    public boolean isAd() { return isAd; }
    public HotSearchItem getParentWord() { return parentWord; }
    public void setParentWord(HotSearchItem parentWord) { this.parentWord = parentWord; }
    public int getRankNumber() { return rankNumber; }
    public void setRankNumber(int rankNumber) { this.rankNumber = rankNumber; }
    public boolean isFromRecommendList() { return fromRecommendList; }
    public void setFromRecommendList(boolean fromRecommendList) { this.fromRecommendList = fromRecommendList; }
    public boolean getHistory() { return history; }
    public void setHistory(boolean history) { this.history = history; }
    /** An item with no word (as the adapters' placeholder rows are made) only keeps a place in a list. */
    public boolean isPlaceholder() { return word == null; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public boolean getExpandedRelatedWords() { return expandedRelatedWords; }
    public void setExpandedRelatedWords(boolean expanded) { this.expandedRelatedWords = expanded; }
    public boolean getCanExtendDetail() { return canExtendDetail; }
    public String getTopAwemeId() { return topAwemeId; }
    public String getRealSearchWord() { return realSearchWord; }
    public AdData getAdData() { return adData; }
    public boolean isFromNearby() { return fromNearby; }
    public void setFromNearby(boolean fromNearby) { this.fromNearby = fromNearby; }
    public boolean getHasSentMob() { return hasSentMob; }
    public void setHasSentMob(boolean hasSentMob) { this.hasSentMob = hasSentMob; }

    /** The ad an ad word stands for: its videos, its log extra and its creative. */
    public static class AdData implements Serializable {
        @SerializedName("item_id_list")
        private List<String> itemIdList;
        @SerializedName("log_extra")
        private String logExtra;
        @SerializedName("creative_id")
        private Long creativeId;

        public List<String> getItemIdList() { return itemIdList; }
        public String getLogExtra() { return logExtra; }
        public Long getCreativeId() { return creativeId; }
    }
}
