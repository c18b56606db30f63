package com.ss.android.ugc.aweme.sticker.presenter

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.repository.contract.DownloadCallback
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectRequest
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository

/**
 * The record panel's sticker presenter for one activity: [StickerPresenterImpl] over the panel's
 * repository, which also serves its effect requests when it can (StickerRepositoryImpl does); [downloadCallback] is the callback its maker hands in for downloads (kept for them).
 */
class DefaultStickerDataManager(
    val activity: AppCompatActivity,
    configure: StickerConfigure,
    repository: StickerRepository,
    val downloadCallback: DownloadCallback?
) : StickerPresenterImpl(configure, stickerRepository = repository, effectRequest = repository as? EffectRequest)
