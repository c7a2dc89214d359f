/*
 * Fetches the gift effect URL list from the server through runOnIo. For each .mp4 URL it derives a
 * cache file and starts a download only when that file does not exist yet. getEffectFile and
 * getEffectDir decide where each effect lives. startDownload gives one URL and path to
 * MultiDownloadBuilder. No state is kept between calls: the file on disk is the only record that
 * an effect was fetched.
 */
package vchat.common.manager

import android.content.Context
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.MD5
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import java.io.File
import vchat.common.entity.response.GiftEffectUrlResponse
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnIo

class GiftEffectDownloader {

    companion object {
        const val TAG = "leo_effect_dl"
        val instance: GiftEffectDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GiftEffectDownloader() }
    }

    fun downloadGiftEffects() {
        runOnIo(object : IExec<GiftEffectUrlResponse> {
            override fun fetchValueSync(): GiftEffectUrlResponse {
                return RestClient.builder().apply {
                    setUrl("/common/commonApi/GetGiftEffectUrl")
                }.toSyncClient(GiftEffectUrlResponse::class.java).request()
            }

            override fun onGetValueSuccessful(response: GiftEffectUrlResponse) {
                if (response.list.isNotEmpty()) {
                    LogUtil.d(TAG, "effect size ${response.list.size}")
                    response.list.forEach {
                        // The suffix test is exact and case-sensitive, so "x/a.mp4" passes while
                        // "x/a.MP4" or "x/a.mp4?v=2" is skipped.
                        if (!it.effectUrl.isNullOrEmpty() && it.effectUrl.endsWith(".mp4")) {
                            val file = getEffectFile(it.effectUrl)
                            if (!file.exists()) {
                                startDownload(it.effectUrl, file)
                            } else {
                                LogUtil.d(TAG, "file exist ${file.absoluteFile}")
                            }
                        }
                    }
                }
            }

            override fun onGetValueError(error: LocaleException) {
            }
        })
    }

    /**
     * Creates the effect directory if it is missing, even when the caller only wants the path. The
     * name is MD5.getMD5 of the URL plus ".mp4", so the same URL always maps to the same file.
     */
    fun getEffectFile(url: String): File {
        val dir = File(getEffectDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "${MD5.getMD5(url)}.mp4"
        return File(getEffectDir(), fileName)
    }

    fun getEffectDir(): String {
        val context: Context = KlCore.getApplicationContext()
        // Resolves to <cacheDir>/effect/video. If the system clears the cache, the missing files
        // are simply downloaded again on the next run.
        return context.cacheDir.absolutePath + File.separator.toString() + "effect" + File.separator.toString() + "video"
    }

    /**
     * Each call builds its own builder holding this single task. The listener only logs completion
     * and errors, and it reports nothing back to callers.
     */
    fun startDownload(url: String, file: File) {
        LogUtil.d(TAG, "start download url== $url path==${file.absoluteFile}")
        val builder = MultiDownloadBuilder.create()
        builder.addDownload(url, file.absolutePath)
        builder.setListener(object : FileDownloadListener() {
            override fun completed(task: BaseDownloadTask?) {
                LogUtil.i(TAG, "completed download path== ${task?.path} filename== ${task?.filename}")
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                e?.printStackTrace()
                LogUtil.e(TAG, "error:path== ${task?.path}")
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun warn(task: BaseDownloadTask?) {}
        })
        builder.build().startDownloads()
    }
}
