package com.ss.android.ugc.aweme.services.publish

import androidx.lifecycle.MutableLiveData

/**
 * What the publish page shares with its extensions: the anchor being updated (while one is set, a
 * permission change waits on [iPermissionAction]), whether the video is private, and the
 * extension's check before a permission change (false: apply it at once).
 */
class ExtensionDataRepo {
    val updateAnchor = MutableLiveData<Any?>()
    val i18nPrivacy = MutableLiveData<Boolean>()
    var iPermissionAction: IPermissionAction? = null
    var showPermissionAction: ((Int) -> Boolean)? = null
}
