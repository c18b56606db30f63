package com.ss.android.ugc.aweme.servicimpl

/** A shot photo on its way to being saved: the task that [PhotoPathCallable] converts and [PhotoConvertContinuation] saves. */
class PhotoSaveTask(val photoTask: PhotoTask<*>)
