package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.EditToolbarItemView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Binds a title bar's item views to the toolbar's state: hands them on as the views the prompts
 * anchor to (promptTitleBarViewMap), and keeps the music item's icon and label on the state's
 * chooseMusicIcon and chooseMusicText. Released by the title bar before it binds again, and when
 * the activity is destroyed.
 */
class PromptBinder(
    private val activity: FragmentActivity,
    private val toolbarViewModel: EditToolbarViewModel
) : LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setViews(views: Map<Int, View>) {
        toolbarViewModel.setState(SetPromptTitleBarViewMap(LinkedHashMap(views)))
    }

    fun setIcons(views: Map<Int, View>) {
        disposables.add(toolbarViewModel.stateObservable()
            .filter { it.chooseMusicIcon != null }
            .map { it.chooseMusicIcon!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { icon -> (views[1] as? EditToolbarItemView)?.imageView?.setImageDrawable(icon) })
    }

    fun setTitles(views: Map<Int, View>) {
        disposables.add(toolbarViewModel.stateObservable()
            .filter { it.chooseMusicText != null }
            .map { it.chooseMusicText!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text -> views[1]?.contentDescription = text })
    }

    fun release() {
        disposables.clear()
        activity.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) release()
    }
}
