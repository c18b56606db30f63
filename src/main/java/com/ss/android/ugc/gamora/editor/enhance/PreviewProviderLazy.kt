/*
 * Function object that, when invoked, looks up the EditPreviewView component in the container,
 * deferring that lookup until needed.
 */
package com.ss.android.ugc.gamora.editor.enhance

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView

class PreviewProviderLazy(private val containerApi: ContainerApi) : () -> ComponentApi {
    /**
     * Each invocation repeats the container lookup; nothing is cached here.
     */
    override fun invoke() = containerApi.getContainer().get(EditPreviewView::class.java, null)
}
