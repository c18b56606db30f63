package com.ss.android.ugc.aweme.search.widget;

/**
 * One choice of a POI search filter: the name a row shows and whether it is the chosen one.
 */
public class PoiFilterItem {
    private final String name;
    private final boolean selected;

    public PoiFilterItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
