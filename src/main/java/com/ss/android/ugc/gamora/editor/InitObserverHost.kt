package com.ss.android.ugc.gamora.editor

/** The editor's root scene as the observers made when it starts (VideoFpsConsumer) reach it. */
class InitObserverHost(val scene: EditRootScene)
