package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException

/**
 * Plays a music from a start position for duration ms (the part a recording will use) over and
 * over, telling the listener the play position as it goes. It pauses with the activity, goes on
 * when it comes back, and is released when the activity is destroyed. A music that cannot be
 * read plays nothing.
 */
class RepeatMusicPlayer(
    activity: AppCompatActivity,
    musicPath: String,
    private val duration: Int
) : LifecycleEventObserver {
    interface PlayerListener {
        fun updateProgress(curProgress: Int)
    }

    companion object {
        private const val TICK_MS = 50L
    }

    var listener: PlayerListener? = null
    private var player: MediaPlayer? = null
    private var start = 0
    private var started = false
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            val p = player ?: return
            var position = p.currentPosition
            if (duration > 0 && (position >= start + duration || !p.isPlaying)) {
                if (!p.isPlaying) {
                    p.start()
                }
                p.seekTo(start)
                position = start
            }
            listener?.updateProgress(position)
            handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        val mp = MediaPlayer()
        player = try {
            mp.apply {
                setDataSource(musicPath)
                prepare()
            }
        } catch (e: IOException) {
            mp.release()
            null
        } catch (e: RuntimeException) {
            mp.release()
            null
        }
        activity.lifecycle.addObserver(this)
    }

    /** Plays from position on. */
    fun seekTo(position: Int) {
        val p = player ?: return
        start = position
        started = true
        p.seekTo(position)
        if (!p.isPlaying) {
            p.start()
        }
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun release() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                handler.removeCallbacks(ticker)
                player?.takeIf { it.isPlaying }?.pause()
            }
            Lifecycle.Event.ON_RESUME -> player?.takeIf { started }?.let {
                it.start()
                handler.removeCallbacks(ticker)
                handler.post(ticker)
            }
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                release()
            }
            else -> Unit
        }
    }
}
