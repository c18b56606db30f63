/*
 * Builds a TTVideoUploader for one LocalVideoCreation and returns it ready to use. createUploader
 * copies the tuning values from uploadVideoConfig onto a new uploader. It then pushes the DNS
 * settings from uploadSettingConfig into the static TTUploadResolver and attaches server
 * parameters, HTTPS, environment setup and the BOE flag. Each private helper takes the same
 * uploader and changes it in place; applyExternNet runs last and may do nothing. Resolver calls
 * act on the class rather than the instance, so those settings are not tied to this uploader.
 */
package com.ss.android.ugc.aweme.shortvideo.upload

import android.text.TextUtils
import com.ss.android.ugc.aweme.plugin.VideoUploaderProvider
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.TTNetExternNetInfo
import com.ss.android.ugc.aweme.property.TTUploaderResponseTimeOut
import com.ss.android.ugc.aweme.property.TTUploaderTTNetProxyType
import com.ss.android.ugc.aweme.property.UploadExtraParams
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import com.ss.android.ugc.aweme.shortvideo.UploadSettingConfig
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig
import com.ss.android.ugc.aweme.shortvideo.upload.dns.UploadDnsConfigurator
import com.ss.android.ugc.aweme.shortvideo.upload.ttnet.ProxyNetLoader
import com.ss.android.ugc.tools.utils.LogUtils
import com.ss.ttuploader.TTUploadResolver
import com.ss.ttuploader.TTVideoUploader

object UploadHelper {

    @JvmStatic
    @Throws(Exception::class)
    fun createUploader(config: LocalVideoCreation): TTVideoUploader {
        val uploader = VideoUploaderProvider.newUploader()
        config.uploadVideoConfig.apply {
            uploader.setUserKey(userKey)
            uploader.setAuthorization(authorization)
            uploader.setEnableLogCallBack(enableLogCallBack)
            uploader.setEnablePostMethod(enablePostMethod)
            uploader.setMaxFailTime(maxFailTime)
            uploader.setSliceSize(sliceSize)
            uploader.setEvStateEnable(evStateEnable)
            uploader.setFileUploadDomain(fileUploadDomain)
            uploader.setVideoUploadDomain(videoUploadDomain)
            uploader.setSliceTimeout(sliceTimeout)
            uploader.setSliceReTryCount(sliceReTryCount)
            // openResume is an int flag: only exactly 1 turns resume on, so 0, 2 or -1 all leave
            // it off.
            uploader.setOpenResume(openResume == 1)
            uploader.setFileRetryCount(fileRetryCount)
            // The socket count and the up-host and server-host switches are hard-coded to 1
            // instead of coming from the config.
            uploader.setSocketNum(1)
            uploader.setEnableMutiTask(enableMutiTask)
            uploader.setEnableUpHost(1)
            uploader.setEnableServerHost(1)
            uploader.setAliveMaxFailTime(aliveMaxFailTime)
            uploader.setTcpOpenTimeOutMilliSec(tcpOpenTimeOutMilliSec)
            // The response timeout is read from the TTUploaderResponseTimeOut property rather than
            // from uploadVideoConfig.
            uploader.setResponeTimeOut(TTUploaderResponseTimeOut.getValue())
            uploader.setEnableExternDNS(enableExternDNS)
            // This is set on the TTUploadResolver class, not on this uploader.
            TTUploadResolver.setEnableTTNetDNS(enableTTNetDNS)
        }

        //上传DNS缓存
        val uploadSettingConfig: UploadSettingConfig = config.uploadSettingConfig
        UploadDnsConfigurator.applyDnsConfig(uploadSettingConfig)

        applyServerParams(uploader, config.uploadVideoConfig)

        uploader.setEnableHttps(config.uploadVideoConfig.enableHttps)

        UploadEnvironment.setup()

        enableBoe(uploader)

        applyExternNet(uploader, config.uploadVideoConfig)

        return uploader
    }

    private fun enableBoe(uploader: TTVideoUploader) {
        // BOE follows the app environment and is logged either way.
        val supported = AppServices.getInstance().getEnvironment().isBoeEnabled()
        uploader.setOpenBoe(supported)
        LogUtils.log("TTVideoUploader enableBoe:$supported")
    }

    private fun applyExternNet(uploader: TTVideoUploader, videoConfig: UploadVideoConfig) {
        // Any externNetMode other than 1 skips the extern-net, proxy loader and QUIC setup
        // entirely.
        if (videoConfig.externNetMode != 1) return
        uploader.setEnableExternNet(videoConfig.enableExternNet)
        val externNetInfo = TTNetExternNetInfo.getValue()
        // A null or empty property value leaves setExternNetInfo uncalled.
        if (!TextUtils.isEmpty(externNetInfo)) {
            uploader.setExternNetInfo(externNetInfo)
        }
        uploader.setNewHttpProxyLoader(TTUploaderTTNetProxyType.getValue())
        uploader.setTTExternLoader(ProxyNetLoader())
        uploader.setEnableQuic(videoConfig.enableQuic)
    }

    private fun applyServerParams(uploader: TTVideoUploader, configParams: UploadVideoConfig) {
        val builder = ServerParamBuilder()
        builder.prepare()
        builder.appendConfig(configParams)
        // UploadExtraParams is joined to the builder output with + and nothing is inserted between
        // them.
        val serverParameter = builder.build() + UploadExtraParams.getValue()
        uploader.setServerParameter(serverParameter)
    }
}
