/*
 * Defines a closed set of editor actions as a sealed class; each subclass bundles the Activity and
 * inputs a handler needs, and its type argument fixes the result type, so ResultIntentAction
 * yields an Intent while every other subclass yields Unit.
 */
package com.ss.android.ugc.gamora.editor.action

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.VideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * 编辑器行为
 */
sealed class EditorAction<RETURN_VALUE> {
    class DismissAction(val activity: android.app.Activity) : EditorAction<Unit>()

    /**
     * The only action whose declared result is an Intent rather than Unit.
     */
    class ResultIntentAction(
        val isDirectEdit: Boolean,
        val isFromDraft: Boolean,
        val activity: android.app.Activity,
        val intent: Intent
    ) : EditorAction<Intent>()

    class VideoContextAction(
        val activity: Activity,
        val videoContext: VideoContext
    ) : EditorAction<Unit>()

    /**
     * 操作数据使用 [EditSession]
     */
    class EditModelAction(
        val activity: Activity,
        val intent: Intent,
        val editModel: EditSession
    ) : EditorAction<Unit>()

    /**
     * view is nullable, so handlers must cope with no view being supplied.
     */
    class ViewAction(
        val activity: FragmentActivity,
        val intent: Intent,
        val view: View?
    ) : EditorAction<Unit>()

    class StartActivityAction(
        val activity: FragmentActivity,
        val intent: Intent
    ) : EditorAction<Unit>()
}
