package com.ss.android.ugc.aweme.shortvideo.edit.changebanmusic

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.changemusic.EditMusicStruct
import com.ss.android.ugc.aweme.port.`in`.AppServices
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Changes the music of a posted video whose music was taken off: the request goes to the server
 * (the network's API host) off the main thread and its outcome comes back on the main thread.
 * A response whose status code is not 0 is a failure.
 */
object ChangeBanMusicManager {
    interface ChangeMusicApi {
        /** The path and parameter names are a guess. */
        @POST("/aweme/v1/aweme/change/music/")
        @Throws(Exception::class)
        fun changeMusic(@Query("aweme_id") awemeId: Long, @Query("video_id") videoId: String,
                        @Query("music_id") musicId: String?): Call<BaseResponse>
    }

    @JvmStatic
    fun changeMusic(awemeId: Long, videoId: String, music: EditMusicStruct, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        Single.fromCallable {
            val response = AppServices.get().getNetworkService().retrofitCreate("", ChangeMusicApi::class.java)
                    .changeMusic(awemeId, videoId, music.musicId).execute()
            if (response.status_code != 0) throw IllegalStateException(response.status_msg ?: "status ${response.status_code}")
            response
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess() }, { onError(it) })
    }
}
