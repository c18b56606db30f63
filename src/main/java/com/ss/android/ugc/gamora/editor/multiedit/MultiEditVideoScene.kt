package com.ss.android.ugc.gamora.editor.multiedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter.MultiEditPresenter
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The multi-clip edit's view, in the component's container: bindMultiEditData hands the
 * editor's video editor to the presenter and shows the view.
 */
class MultiEditVideoScene(private val diContainer: ObjectContainer, val presenter: MultiEditPresenter) : Scene() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(container.context).apply { visibility = View.GONE }

    fun bindMultiEditData() {
        presenter.videoEditor = diContainer.get(EditViewModel::class.java).videoEditor.value
        view?.visibility = View.VISIBLE
    }
}
