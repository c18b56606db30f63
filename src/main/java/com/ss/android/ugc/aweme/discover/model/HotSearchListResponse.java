/*
 * Gson fills this answer through the @SerializedName keys. The top level carries the status code,
 * log_pb and the dark and light banner images. The word lists sit in the nested Data. A key
 * missing from the JSON leaves its field at null, or 0 for status_code. Of the lists, only the
 * word list and the recommended list have setters, so only those two can be replaced after
 * parsing.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * The hot-search list answer: the ranking words, the recommended ones and the trending ones,
 * with when the list was last updated.
 */
public class HotSearchListResponse implements Serializable {
    /**
     * A public field with no getter, read directly.
     */
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("data")
    private Data data;
    /**
     * Declared as Object, so Gson builds it from generic maps, lists and primitives, whatever
     * shape the JSON has.
     */
    @SerializedName("log_pb")
    private Object logPb;
    @SerializedName("banner_dark")
    private UrlModel bannerDark;
    @SerializedName("banner_light")
    private UrlModel bannerLight;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    public Object getLogPb() { return logPb; }
    public UrlModel getBannerDark() { return bannerDark; }
    public UrlModel getBannerLight() { return bannerLight; }

    public static class Data implements Serializable {
        @SerializedName("word_list")
        private List<HotSearchItem> list;
        @SerializedName("recommend_list")
        private List<HotSearchItem> recommendList;
        @SerializedName("trending_list")
        private List<HotSearchItem> trendingList;
        @SerializedName("trending_desc")
        private String trendingDesc;
        /**
         * The JSON key is active_time; the value is kept as the server's string and not parsed
         * here.
         */
        @SerializedName("active_time")
        private String lastUpdateTime;
        @SerializedName("share_info")
        private Object shareInfo;

        /**
         * Null when the answer has no word_list.
         */
        public List<HotSearchItem> getList() { return list; }
        public void setList(List<HotSearchItem> list) { this.list = list; }
        public List<HotSearchItem> getRecommendList() { return recommendList; }
        public void setRecommendList(List<HotSearchItem> recommendList) { this.recommendList = recommendList; }
        public List<HotSearchItem> getTrendingList() { return trendingList; }
        public String getTrendingDesc() { return trendingDesc; }
        public String getLastUpdateTime() { return lastUpdateTime; }
        public Object getShareInfo() { return shareInfo; }
    }
}
