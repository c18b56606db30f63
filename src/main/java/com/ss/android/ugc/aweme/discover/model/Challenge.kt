package com.ss.android.ugc.aweme.discover.model

import java.io.Serializable

/** A feed challenge (hashtag), the one IAnotherMusicService.getChallengeMusic is handed. */
class Challenge : Serializable
