package com.ss.android.ugc.aweme.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a search or hot-spot page is opened with: the word, the word really searched for, the ad
 * items it carries, its rank in the list it was picked from, where it came from and the page and
 * video before it. The setters chain.
 */
public class SearchParam implements Serializable {
    private String keyword;
    private String realSearchWord;
    private List<String> itemIdList;
    private int position;
    private boolean isAd;
    private int searchFrom;
    private String source;
    private String enterFrom;
    private String outAwemeId;
    private String previousPage;

    public String getKeyword() { return keyword; }
    public SearchParam setKeyword(String keyword) { this.keyword = keyword; return this; }
    public SearchParam setRealSearchWord(String realSearchWord) { this.realSearchWord = realSearchWord; return this; }
    public SearchParam setItemIdList(List<String> itemIdList) { this.itemIdList = itemIdList; return this; }
    public SearchParam setPosition(int position) { this.position = position; return this; }
    public SearchParam setAd(boolean ad) { this.isAd = ad; return this; }
    public SearchParam setSearchFrom(int searchFrom) { this.searchFrom = searchFrom; return this; }
    public SearchParam setSource(String source) { this.source = source; return this; }
    public String getEnterFrom() { return enterFrom; }
    public SearchParam setEnterFrom(String enterFrom) { this.enterFrom = enterFrom; return this; }
    public SearchParam setOutAwemeId(String outAwemeId) { this.outAwemeId = outAwemeId; return this; }
    public String getPreviousPage() { return previousPage; }
    public SearchParam setPreviousPage(String previousPage) { this.previousPage = previousPage; return this; }
}
