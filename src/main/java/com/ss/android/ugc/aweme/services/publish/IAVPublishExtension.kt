/*
 * Defines a plug-in contract for the publish screen. An extension is created with a fragment, a
 * LinearLayout container and the publish context, and is then told when creation finishes. It also
 * receives the fragment's resume, save-state, destroy, permission and activity-result events, plus
 * publish, draft and back-press events that carry the PublishOutput. Its typed data from
 * provideExtensionData is what findModel returns.
 */
package com.ss.android.ugc.aweme.services.publish

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

interface IAVPublishExtension<T> {
    fun onCreate(
        fragment: Fragment,
        container: LinearLayout,
        savedInstanceState: Bundle?,
        contentType: AVPublishContentType,
        publishOutput: PublishOutput,
        extensionMisc: ExtensionMisc,
        callback: Callback
    )

    fun onCreateFinish()

    fun onResume()

    fun onSaveInstanceState(outState: Bundle)

    fun onDestroy()

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onEnterChildrenMode()

    fun provideExtensionData(): T?

    fun onPublish(publishOutput: PublishOutput)

    fun onSaveDraft(publishOutput: PublishOutput)

    fun onBackPressed(publishOutput: PublishOutput)

    val name: String

    /**
     * Declares no members, so any implementation can be passed to onCreate.
     */
    interface Callback {
    }
}
