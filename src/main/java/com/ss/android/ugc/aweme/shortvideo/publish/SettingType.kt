package com.ss.android.ugc.aweme.shortvideo.publish

/**
 * The kind of a publish setting row (SettingItem.type); no caller names a kind yet.
 */
enum class SettingType
