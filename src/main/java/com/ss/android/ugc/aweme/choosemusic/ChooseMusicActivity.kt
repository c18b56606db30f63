package com.ss.android.ugc.aweme.choosemusic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * The music chooser that IAnotherMusicService.chooseMusic opens: a plain list of the local music
 * library (there is no music server here). A tap answers RESULT_OK with the music under
 * [EXTRA_MUSIC]; back cancels.
 */
class ChooseMusicActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = AppServices.get().musicService()
        val music = service.getMusicList(0, null)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, music.map { service.getMusicName(it) })
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_MUSIC, music[position]))
            finish()
        }
        setContentView(list)
    }

    companion object {
        const val EXTRA_MUSIC = "music_model"
    }
}
