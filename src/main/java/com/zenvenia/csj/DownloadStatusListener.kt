/*
 * Logs the download and install progress of an app-download ad from CsjStreamAdLoader; none of
 * these events reach the ad listener. Only onDownloadActive touches the loader, through its
 * downloadActiveLogged flag.
 */
package com.zenvenia.csj

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.zenvenia.ad.core.ext.logd

class DownloadStatusListener (val loader: CsjStreamAdLoader) : TTAppDownloadListener {
    override fun onIdle() {
        logd("点击开始下载")
    }

    override fun onDownloadActive(
        totalBytes: Long,
        currentBytes: Long,
        fileName: String,
        appName: String
    ) {
        // loader.downloadActiveLogged is a one-shot flag so the active download is logged once
        // rather than on every progress update.
        if (!loader.downloadActiveLogged) {
            // This class never clears the flag, so later downloads with the same loader log
            // nothing here unless the loader resets it.
            loader.downloadActiveLogged = true
            logd("下载中，点击暂停")
        }
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currentBytes: Long,
        fileName: String,
        appName: String
    ) {
        logd("下载暂停，点击继续")
    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currentBytes: Long,
        fileName: String,
        appName: String
    ) {
        logd("下载失败，点击重新下载")
    }

    override fun onInstalled(fileName: String, appName: String) {
        logd("安装完成，点击图片打开")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        logd("点击安装")
    }
}
