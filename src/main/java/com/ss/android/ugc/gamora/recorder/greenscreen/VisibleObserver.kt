package com.ss.android.ugc.gamora.recorder.greenscreen

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.Observer
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.greenscreen.GreenScreenViewModel

/**
 * Shows the green-screen panel while the record page's controls show and hides it while they
 * don't (the component forwards the page's show state only in green-screen mode).
 */
class VisibleObserver(private val component: RecordGreenScreenComponent) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        val activity = component.parentScene.requireActivity() as FragmentActivity
        JediViewModelProviders.of(activity)[GreenScreenViewModel::class.java].setPanelShown(visible)
    }
}
