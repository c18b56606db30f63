package com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

/**
 * listener for tab changed
 */

public interface OnTabChangeListener {

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    void onTabSelected(TabLayout.Tab tab);

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    void onTabUnselected(TabLayout.Tab tab);

    /**
     * Called when a tab that is already selected is chosen again.
     *
     * @param tab The tab that was reselected.
     */
    void onTabReselected(TabLayout.Tab tab);
}
