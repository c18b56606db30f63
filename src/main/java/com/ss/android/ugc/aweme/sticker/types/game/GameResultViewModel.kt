package com.ss.android.ugc.aweme.sticker.types.game

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the game sticker's engine reports, shared on the activity: a game's result (true with the
 * message's argument) and the other game messages' types.
 */
class GameResultViewModel : ViewModel() {
    private val gameResultData = MutableLiveData<Pair<Boolean, Int>>()
    private val gameMessageData = MutableLiveData<Int>()

    fun getGameResultData(): MutableLiveData<Pair<Boolean, Int>> = gameResultData

    fun getGameMessageData(): MutableLiveData<Int> = gameMessageData
}
