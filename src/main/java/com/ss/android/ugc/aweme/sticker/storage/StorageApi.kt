/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.ss.android.ugc.aweme.sticker.storage

interface StorageApi {
}
