/*
 * Maps a music ID to a local file path, saved as strings in the Keva repository named
 * sticker_bind_music. Lookups and saves both go through the repo getter, which returns one lazily
 * created Keva instance. Each method first asks PatchProxy whether a hot patch takes over, and if
 * so returns the patch's result and skips its own body.
 */
package com.ss.android.ugc.aweme.sticker.storage

import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description 音频 ID 和音频本地路径的映射
 */
object MusicPathCache {

  @JvmField
  var patchRedirect: ChangeQuickRedirect? = null

  private val repoLazy by lazy {
    val patch6 = PatchProxy.proxy(
      arrayOf<Any>(),
      this,
      patchRedirect,
      false,
      187447/*id*/
    )
    if (patch6.isSupported) {
      return@lazy patch6.result as Keva
    }

    Keva.getRepo("sticker_bind_music")
  }

  @JvmStatic
  fun getMusicPath(musicId: String?): String? {
    val patch3 = PatchProxy.proxy(
      arrayOf<Any?>(musicId),
      null,
      patchRedirect,
      true,
      187450/*id*/
    )
    if (patch3.isSupported) {
      return patch3.result as String?
    }

    // A null ID returns null without touching the repo, and an ID that was never saved also gives
    // null, the default passed to getString.
    return if(musicId == null) {
      null
    } else repo.getString(musicId, null)
  }

  @JvmStatic
  fun saveMusicPath(musicId: String, musicPath: String) {
    val patch5 = PatchProxy.proxy(
      arrayOf<Any>(musicId, musicPath),
      null,
      patchRedirect,
      true,
      187451/*id*/
    )
    if (patch5.isSupported) {
      return
    }

    repo.storeString(musicId, musicPath)
  }

  val repo: Keva
    get() {
      val patch7 = PatchProxy.proxy(
        arrayOf<Any>(),
        this,
        patchRedirect,
        false,
        187448/*id*/
      )
      if (patch7.isSupported) {
        return patch7.result as Keva
      }

      return repoLazy
    }

}
