package com.ss.android.ugc.aweme.tools.beauty.service

/**
 * The beauty panel's service side, as the record page's beauty scene hands its changes on.
 */
interface BeautyPanelService {
    /** The panel's callbacks (BeautyPanel.Listener), and taking the panel's scene down once it exists. */
    interface Listener : BeautyPanel.Listener {
        fun popIfCreated()
    }
}
