/*
 * Shows an introduction screen whose try-it button ends the introduction through a view model
 * obtained for the hosting activity. The button is found once the view exists, and its listener is
 * attached only after the activity is created.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.gamora.scene.ActivityContextScene

class StitchIntroducingScene : ActivityContextScene(), BaseJediView {

    private lateinit var tryItTv : TextView

    private lateinit var introduceViewModel: StitchIntroduceViewModel

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup, bundle: Bundle?): View {
        // Returns the inflated root unattached, leaving attachment to the caller.
        return layoutInflater.inflate(2131692280, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.tryItTv = requireViewById(R.id.click_button_try_it)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        this.tryItTv.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                // The field is read when a click arrives, not when the listener is built, so
                // assigning it below is enough.
                val stitchIntroduceViewModel = introduceViewModel
                stitchIntroduceViewModel.introduceEndEvent()
            }
        })
        // The cast throws if the host is not a FragmentActivity.
        this.introduceViewModel = JediViewModelProviders.of(activity as FragmentActivity).get(StitchIntroduceViewModel::class.java) as StitchIntroduceViewModel
    }

    companion object
}
