package com.ss.android.ugc.asve.editor

/**
 * What an editor has made from its videos, in its workspace: the reversed videos
 * (EditorFactory.genReverseVideo puts them here), and the forms of them that the preview and the
 * thumbnails use.
 */
class EditorResManager(val workspace: String) {
    var resultPaths: Array<String>? = null
    var previewPaths: Array<String>? = null
    var thumbnailPaths: Array<String>? = null
}
