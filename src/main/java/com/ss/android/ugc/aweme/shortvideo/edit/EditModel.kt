package com.ss.android.ugc.aweme.shortvideo.edit

import java.io.Serializable

/** The editor page's model; the gamora editor makes a fresh one for each page. */
class EditModel : Serializable
