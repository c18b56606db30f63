package com.ss.android.ugc.aweme.tools.beauty.settings

import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanelService

/**
 * The listener the record page's beauty scene hands the panel: the service's own listener, each
 * call passed on unchanged.
 */
class ListenerWrapper(listener: BeautyPanelService.Listener) : BeautyPanelService.Listener by listener
