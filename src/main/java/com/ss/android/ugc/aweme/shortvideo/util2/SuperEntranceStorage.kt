/*
 * Opens the Keva repository named super_entrance_keva when an instance is created and exposes it
 * for key-value storage.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import com.bytedance.keva.Keva

class SuperEntranceStorage {
    val keva: Keva = Keva.getRepo("super_entrance_keva")

    companion object {

    }
}
