/*
 * Copies DNS settings from an UploadSettingConfig into the static uploader resolver: first the
 * lookup type with its retry, timeout, cache time and flag, then the server and port.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.dns

import com.ss.android.ugc.aweme.shortvideo.UploadSettingConfig
import com.ss.ttuploader.TTUploadResolver

object UploadDnsConfigurator {
    @JvmStatic
    fun applyDnsConfig(config: UploadSettingConfig) {
        TTUploadResolver.setDNSType(
            config.dnsType, config.dnsRetry, config.dnsTimeout, config.dnsCacheTime, config.dnsFlag
        )
        TTUploadResolver.setDNSServer(config.dnsServer, config.dnsServerPort)
    }
}
