package com.ss.android.ugc.aweme.services.upload

/**
 * Listener handed to MusicDraftProvider.MusicDraftOperations.downloadMusicFor for the download of
 * a draft's music resources; its callers call no member of it yet.
 */
interface IServiceMusicResDownListener
