/*
 * Holds share-sync display settings, which can only be created through Builder. Each Builder fills
 * its single product instance in place and returns itself for chaining.
 */
package com.ss.android.ugc.aweme.share

class ShareSyncParams private constructor () {
    var title = ""
    var subtitle = ""
    var count = 0
    var type = 0
    var hintTitle = ""
    var hintDesc = ""

    class Builder {

        val product = ShareSyncParams()

        fun withType(type: Int): Builder {
            product.type = type
            return this
        }

        fun withTitle(title: String?): Builder {
            // A null title keeps the earlier value, which starts out empty.
            title?.let { product.title = it }
            return this
        }

        fun withSubtitle(subtitle: String?): Builder {
            subtitle?.let { product.subtitle = it }
            return this
        }

    }

}
