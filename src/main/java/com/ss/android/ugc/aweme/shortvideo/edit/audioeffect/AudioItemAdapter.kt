package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.editor.AudioEffectParam
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import dmt.av.video.PreprocessRequest

/**
 * The audio effect panel's row: "None" first, then the voice effects of the effect platform's
 * panel (the edit's own effect in its place, shown until they arrive). Tapping one downloads its
 * package where needed, makes it the edit's voice effect, prepares it on the page's editor and
 * tells the listener.
 */
class AudioItemAdapter(private val activity: AppCompatActivity, var videoEditor: VideoEditor?,
                       private val session: EditSession, current: AudioEffectParam?) :
    RecyclerView.Adapter<AudioItemAdapter.Holder>() {

    interface Listener {
        fun onAudioEffectSelected(param: AudioEffectParam?)
    }

    var listener: Listener? = null

    val items: MutableList<AudioEffectParam?> = if (current == null) mutableListOf(null) else mutableListOf(null, current)

    /** The platform's effect of each item (null for "None" and the edit's own one). */
    private val effects = MutableList<Effect?>(items.size) { null }

    private val platform = EffectPlatformFactory2.create(activity).also { it.bindLifecycle(activity) }

    init {
        platform.fetchChannelEffects(PANEL, false, false, object : EffectResultListener {
            override fun onSuccess(response: Any) {
                val fetched = (response as EffectChannelResponse).allCategoryEffects
                items.subList(1, items.size).clear()
                effects.subList(1, effects.size).clear()
                for (effect in fetched) {
                    items.add(current?.takeIf { it.effectPath == effect.unzipPath }
                        ?: AudioEffectParam().apply { name = effect.name; effectPath = effect.unzipPath })
                    effects.add(effect)
                }
                notifyDataSetChanged()
            }

            override fun onFailure(error: EffectTaskError) {}
        })
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(activity).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item?.name ?: activity.getString(if (item == null) R.string.audio_effect_none else R.string.audio_effect_current)
        holder.text.isSelected = item === session.veAudioEffectParam
        holder.text.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val effect = effects[pos]
            if (effect == null || platform.isEffectDownloaded(effect)) {
                select(item)
            } else {
                platform.downloadEffect(effect, object : BaseEffectListener {
                    override fun onStart(effect: Effect?) {}

                    override fun onSuccess(effect: Any?) = select(item)

                    override fun onFail(effect: Effect?, error: EffectTaskError?) {}
                })
            }
        }
    }

    private fun select(item: AudioEffectParam?) {
        val previous = session.veAudioEffectParam
        session.veAudioEffectParam = item
        // A picked effect is prepared on the page's editor in place of the one it replaces.
        if (item != null) (activity as? VEVideoPublishEditActivity)?.videoEditor
            ?.preprocessAudioEffect(PreprocessRequest(item), previous?.let { PreprocessRequest(it) })
        notifyDataSetChanged()
        listener?.onAudioEffectSelected(item)
    }

    companion object {
        /** The effect platform's panel of voice effects. */
        const val PANEL = "voiceeffect"
    }
}
