package com.ss.android.ugc.aweme.property

/**
 * The app's stored properties read through PortServices.SETTINGS, each under the name of its key.
 * StoryImagePlayTime: how long a story photo plays, in ms (the stickers on it last that long).
 */
class AppProperties {
    enum class Key {
        StoryImagePlayTime
    }
}
