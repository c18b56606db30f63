package dmt.av.video

/** The music the edit preview plays: from musicStart ms into it. */
class PreviewMusicParams(var musicStart: Int = 0)
