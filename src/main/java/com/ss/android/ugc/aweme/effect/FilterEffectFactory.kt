package com.ss.android.ugc.aweme.effect

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effect.config.EffectListConfig
import com.ss.android.ugc.aweme.effect.panel.EffectPanel
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VEEditor
import java.io.File

/**
 * The edit page's effect panel (EditEffectComponent configures its scene with it), for the page's
 * activity: the effects of the effect platform's panel in a row; a picked effect is downloaded
 * where needed and added at the preview's place for its length (op 2). Cancel and save close it.
 */
class FilterEffectFactory(val activity: FragmentActivity) : EffectPanel {

    override fun createController(owner: LifecycleOwner, parent: ViewGroup, editor: VEEditor?, session: EditSession): StickerPanelController {
        val panelView = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val hint = TextView(activity).apply { visibility = View.GONE }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) }
        panelView.addView(hint)
        panelView.addView(list)
        parent.addView(panelView)
        val controller = StickerPanelController(owner, panelView, hint, hint, editor)
        controller.creationParams = session
        controller.tabName = PANEL
        // Cancel asks before dropping the effects added since the panel showed; save keeps them in the edit. Both close the panel.
        panelView.addView(TextView(activity).apply { setText(R.string.effect_panel_cancel); setOnClickListener { controller.cancel(activity) } })
        panelView.addView(TextView(activity).apply { setText(R.string.effect_panel_save); setOnClickListener { controller.save() } })
        val platform = EffectPlatformFactory2.create(activity).also { it.bindLifecycle(owner) }
        val adapter = VEStickerEffectAdapter(list, EffectListConfig.Builder().build())
        adapter.listener = VEStickerEffectAdapter.OnEffectSelectedListener { model, select, _ ->
            if (select != 1) return@OnEffectSelectedListener
            val add = { controller.selectOpLiveData.value = VEEffectSelectOp().apply { mType = 2; mEffectModel = model } }
            if (model.resDir != null && File(model.resDir).exists()) {
                add()
            } else {
                platform.fetchEffect(model.key, object : BaseEffectListener {
                    override fun onStart(effect: Effect?) {}

                    override fun onSuccess(effect: Any?) {
                        model.resDir = (effect as Effect).unzipPath
                        add()
                    }

                    override fun onFail(effect: Effect?, error: EffectTaskError?) {}
                })
            }
        }
        list.adapter = adapter
        controller.fetchStickerEffects(platform, PANEL, adapter)
        return controller
    }

    companion object {
        /** The effect platform's panel of the editor's effects. */
        const val PANEL = "videoeffect"
    }
}
