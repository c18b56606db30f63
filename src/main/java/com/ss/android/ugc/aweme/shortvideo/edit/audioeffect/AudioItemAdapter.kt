package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.editor.AudioEffectParam
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import dmt.av.video.PreprocessRequest

/**
 * The audio effect panel's row: "None" first, then the effect the edit already has. Tapping one
 * makes it the edit's voice effect, prepares it on the page's editor and tells the listener.
 */
class AudioItemAdapter(private val activity: AppCompatActivity, var videoEditor: VideoEditor?,
                       private val session: EditSession, current: AudioEffectParam?) :
    RecyclerView.Adapter<AudioItemAdapter.Holder>() {

    interface Listener {
        fun onAudioEffectSelected(param: AudioEffectParam?)
    }

    var listener: Listener? = null

    val items: List<AudioEffectParam?> = if (current == null) listOf(null) else listOf(null, current)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(activity).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = activity.getString(if (item == null) R.string.audio_effect_none else R.string.audio_effect_current)
        holder.text.isSelected = item === session.veAudioEffectParam
        holder.text.setOnClickListener {
            val previous = session.veAudioEffectParam
            session.veAudioEffectParam = item
            // A picked effect is prepared on the page's editor in place of the one it replaces.
            if (item != null) (activity as? VEVideoPublishEditActivity)?.videoEditor
                ?.preprocessAudioEffect(PreprocessRequest(item), previous?.let { PreprocessRequest(it) })
            notifyDataSetChanged()
            listener?.onAudioEffectSelected(item)
        }
    }
}
