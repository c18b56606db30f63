/*
 * Supplies the quick-publish entry title from the settings provider, returning a built-in fallback
 * string instead whenever the configured title is null or empty.
 */
package com.ss.android.ugc.aweme.setting

import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * 快捷发布入口文案
 */
object PublishTitleProvider {

  fun getPublishTitle(): String {
    //in case setting value is empty
    val name = AppServices.getInstance().getSettingsProvider().getQuickPublishTitle() ?: ""
    if (name.isNullOrEmpty()) {
      return "\u5feb\u6377\u53d1\u5e03"
    }
    return name
  }
}
