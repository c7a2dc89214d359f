/*
 * Chooses how to play an animation URL: ".mp4" URLs resolve to a local effect file through
 * GiftEffectDownloader, which is downloaded first if missing and then passed to the view as type
 * 2. Other URLs are parsed as SVGA by one shared SVGAParser and passed on as type 1. SVGA loads
 * run inside exec, and a Mutex lets only one parse run at a time. A one-slot Channel turns the
 * parser's callback into a suspending result. Construction also installs the process-wide HTTP
 * response cache under the app cache directory.
 */
package vchat.common.player

import android.net.http.HttpResponseCache
import android.text.TextUtils
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import vchat.common.manager.GiftEffectDownloader
import vchat.common.manager.MultiDownloadBuilder
import vchat.common.mvp.ExecPresenter
import java.io.File
import java.net.URL

class SvgaPlayPresenter : SvgaPlayerContract.Presenter() {
    private var svgaParser: SVGAParser

    init {
        svgaParser = SVGAParser(context)
        /**
         * 安装文件缓存
         */
        HttpResponseCache.install(File(KlCore.getApplicationContext().cacheDir, "http"), 134217728L) // 128 MB
    }

    /**
     * 播放动画
     */
    fun loadAnimPlayer(url: String) {
        // An empty URL does nothing, so no view callback fires.
        if (TextUtils.isEmpty(url)) return
        LogUtil.i("SvgaPlayPresenter", "loadAnimPlayer() url== $url")
        // Only the suffix decides the path, and the check is case-sensitive: "fx.mp4" is
        // downloaded as a video, while "fx.MP4" is sent to the SVGA parser.
        if (url.endsWith(".mp4")) {
            loadAlphaVideo(url)
        } else {
            loadSvga(url)
        }
    }

    /**
     * One lock per presenter, held for the whole of each SVGA parse in queueExec.
     */
    private val mutex = Mutex()

    // Runs the queued blocks one after another
    internal suspend fun <R> queueExec(block: suspend () -> R) = mutex.withLock { block() }

    /**
     * 加载高级动画
     */
    private fun loadAlphaVideo(url: String) {
        LogUtil.d("SvgaPlayPresenter", "loadAlphaVideo() url== $url")
        val giftFile = GiftEffectDownloader.instance.getEffectFile(url)
        LogUtil.d("SvgaPlayPresenter", "loadAlphaVideo() giftFile exists== ${giftFile.exists()}  giftFile== $giftFile")
        // A file already on disk is played at once and skips the download.
        if (giftFile.exists()) {
            // type 2: play the alpha video file
            mView?.onPlayAnim(2, giftFile)
            return
        }
        /**
         * 下载资源文件
         */
        val builder = MultiDownloadBuilder.create()
        // The download goes to the same path that getEffectFile returned, so a later call for this
        // URL finds the file and plays it directly.
        builder.addDownload(url, giftFile.absolutePath)
        builder.setListener(object : FileDownloadListener() {
            override fun completed(task: BaseDownloadTask?) {
                LogUtil.d("SvgaPlayPresenter", "completed()  path== ${task?.path} filename== ${task?.filename}")
                mView?.onPlayAnim(2, giftFile)
            }

            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun warn(task: BaseDownloadTask?) {
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                // On failure only a warning is logged, and the view is never told to play.
                LogUtil.w("SvgaPlayPresenter", "completed() task== $task  error: ${e?.message}")
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }
        })
        builder.build().startDownloads()
    }

    /**
     * 加载动画
     */
    private fun loadSvga(url: String) {
        exec(false) {
            queueExec {
                // Capacity 1 lets offer from the parser callback store its single entity without
                // suspending.
                val channel = Channel<SVGAVideoEntity>(1)
                LogUtil.i("SvgaPlayPresenter", "start load $url")

                svgaParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        channel.offer(videoItem)
                    }

                    override fun onError() {
                        // Closing with no element makes receive throw, which the catch below turns
                        // into null.
                        channel.close()
                    }
                })
                val svgaVideoEntity = try {
                    // This suspends while holding the mutex, so a second SVGA request waits until
                    // this parse completes or fails.
                    channel.receive()
                } catch (e: Exception) {
                    LogUtil.e("devuser", "", e)
                    null
                } finally {
                    try {
                        channel.close()
                    } catch (e: Exception) {
                    }
                }
                if (svgaVideoEntity != null) {
                    LogUtil.i("devuser", "load finish$url")
                    // The view is called on the main dispatcher.
                    withContext(ExecPresenter.mainDispatcher) {
                        // type 1: play the parsed SVGA entity
                        mView?.onPlayAnim(1, svgaVideoEntity)
                    }
                }
            }
        }
    }
}
