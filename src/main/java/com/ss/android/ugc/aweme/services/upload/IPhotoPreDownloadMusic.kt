package com.ss.android.ugc.aweme.services.upload

/** The music a photo shoot downloads ahead of time, handed on with the photo's task (PhotoTask). */
interface IPhotoPreDownloadMusic
