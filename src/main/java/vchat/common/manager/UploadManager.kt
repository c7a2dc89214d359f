/*
 * Uploads files, raw bytes and zipped logs to Alibaba Cloud OSS. Each public entry first asks the
 * app's server for an upload token keyed by file extension. It then builds a fresh OSSClient from
 * the token's endpoint and temporary STS credentials and puts the object into the token's bucket.
 * It returns the object key, a plain http URL built from bucket, endpoint and key, or both. The
 * general paths share upload and uploadBoth, while the two log paths repeat the same steps inline
 * and rename the object.
 */
package vchat.common.manager

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import vchat.common.util.LogMonitor

object UploadManager {

    private val uploadList = ConcurrentHashMap<OSSClient, String>()


    @Throws(AliUploadException::class)
    private fun upload(
        file: File?,
        bytes: ByteArray?,
        fileName: String?,
        returnKey: Boolean,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): String {
        LogUtil.log("jsmith", file?.absolutePath + " " + file?.length())
        // There must be at least one source, and raw bytes need a fileName to supply the
        // extension. Either failure throws RuntimeException before any network call.
        if (file == null && bytes == null) throw RuntimeException("这是要上传啥？")
        if (bytes != null && fileName == null) throw RuntimeException("上传数据，麻烦带个名字xxx.xxx的")
        // When a file is given, its own name is used and fileName is ignored; for bytes, only
        // fileName counts.
        val name = if (file != null) {
            val name = file.name
            name ?: (fileName ?: "")

        } else {
            fileName ?: ""
        }
        if (!name.contains(".")) throw RuntimeException("这是啥文件啊？")
        // The type is everything after the first dot, so "clip.tar.gz" yields "tar.gz" and
        // "a.b.jpg" yields "b.jpg".
        val type = name.substring(name.indexOf(".") + 1)
        // The server's token decides the bucket, object key and endpoint, so the caller's file
        // name never becomes the stored name.
        val tokenInfo = RestClient.builder().setUrl("/media/uploadApi/getUploadToken")
            .addParam("file_type", type)
            .toSyncClient(TokenInfo::class.java).execute()
        // A new client is built on every call because each token carries its own endpoint and
        // short-lived credentials.
        val client = OSSClient(
            KlCore.getApplicationContext(), tokenInfo.endpoint,
            object : OSSStsTokenCredentialProvider(
                tokenInfo.accessKeyId, tokenInfo.accessKeySecret,
                tokenInfo.securityToken
            ) {}
        )
        // A file is sent from its path, otherwise the in-memory bytes are sent; if both are
        // passed, the file wins.
        val putObjectRequest = if (file != null) {
            PutObjectRequest(tokenInfo.bucket, tokenInfo.objectKey, file.absolutePath)
        } else {
            PutObjectRequest(tokenInfo.bucket, tokenInfo.objectKey, bytes)
        }
        putObjectRequest.progressCallback = callback

        // Both SDK exception kinds are rewrapped with only their message, so callers catch one
        // type but lose the original cause.
        try {
            client.putObject(putObjectRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }

        return if (returnKey) tokenInfo.objectKey
        else "http://" + tokenInfo.bucket + "." + tokenInfo.endpoint + "/" +
                tokenInfo.objectKey
    }

    /**
     * This follows the same steps as upload, but also sends oss_type with the token request and
     * returns the key first and the URL second in the Pair.
     */
    @Throws(AliUploadException::class)
    private fun uploadBoth(
        file: File?,
        bytes: ByteArray?,
        fileName: String?,
        callback: OSSProgressCallback<PutObjectRequest>?,
        ossType:String?,
    ): Pair<String, String> {
        LogUtil.log("jsmith", file?.absolutePath + " " + file?.length())
        if (file == null && bytes == null) throw RuntimeException("这是要上传啥？")
        if (bytes != null && fileName == null) throw RuntimeException("上传数据，麻烦带个名字xxx.xxx的")
        val name = if (file != null) {
            val name = file.name
            name ?: (fileName ?: "")

        } else {
            fileName ?: ""
        }
        if (!name.contains(".")) throw RuntimeException("这是啥文件啊？")
        val type = name.substring(name.indexOf(".") + 1)
        val tokenInfo = RestClient.builder().setUrl("/media/uploadApi/getUploadToken")
            .addParam("file_type", type)
            .addParam("oss_type", ossType)
            .toSyncClient(TokenInfo::class.java).execute()
        val client = OSSClient(
            KlCore.getApplicationContext(), tokenInfo.endpoint,
            object : OSSStsTokenCredentialProvider(
                tokenInfo.accessKeyId, tokenInfo.accessKeySecret,
                tokenInfo.securityToken
            ) {}
        )
        val putObjectRequest = if (file != null) {
            PutObjectRequest(tokenInfo.bucket, tokenInfo.objectKey, file.absolutePath)
        } else {
            PutObjectRequest(tokenInfo.bucket, tokenInfo.objectKey, bytes)
        }
        putObjectRequest.progressCallback = callback

        try {
            client.putObject(putObjectRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }

        val key = tokenInfo.objectKey
        val url  = "http://" + tokenInfo.bucket + "." + tokenInfo.endpoint + "/" + tokenInfo.objectKey
        return  Pair(key,url)
    }

    @Throws(AliUploadException::class)
    fun uploadMonitorLog(logfilename: String) :String {

        // This zip comes from LogMonitor, not LogUtil. It is deleted only after a successful put,
        // so if the put throws, the file stays on disk.
        val file =  LogMonitor.getInstance().zipLogs()
        LogUtil.log("jsmith", file.absolutePath + " " + file.length())
        val name = file.name
        if (!name.contains(".")) throw RuntimeException("这是啥文件啊？")
        // The token is always requested for "zip", whatever the archive's actual name says.
        val type = "zip"
        val tokenInfo = RestClient.builder().setUrl("/media/uploadApi/getUploadToken")
            .addParam("file_type", type)
            .toSyncClient(TokenInfo::class.java).execute()
        val client = OSSClient(
            KlCore.getApplicationContext(), tokenInfo.endpoint,
            object : OSSStsTokenCredentialProvider(
                tokenInfo.accessKeyId, tokenInfo.accessKeySecret,
                tokenInfo.securityToken
            ) {}
        )
        // keep the token's directory, replace the file name
        val logKey=  tokenInfo.objectKey.replaceAfterLast("/", logfilename)
        LogUtil.log("jsmith",""+logKey)
        val putObjectRequest =   PutObjectRequest(tokenInfo.bucket, logKey, file.absolutePath)

        try {
            client.putObject(putObjectRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }
        file.delete()
        // The URL is built from logKey, not the token's objectKey, so it points at the renamed
        // object.
        return "http://" + tokenInfo.bucket + "." + tokenInfo.endpoint + "/" + logKey
    }


    @Throws(AliUploadException::class)
    fun uploadBytes(data: ByteArray, name: String): String {
        return upload(null, data, name, false, null)
    }

    @Throws(AliUploadException::class)
    fun uploadFile(file: File): String {
        return upload(file, null, null, false, null)
    }

    /**
     * Setting returnKey to true returns the bare object key instead of the URL, and the callback
     * receives progress for the put.
     */
    @Throws(AliUploadException::class)
    fun uploadFileWithCallback(
        file: File, returnKey: Boolean = false,
        callback: OSSProgressCallback<PutObjectRequest>? = null
    ): String {
        return upload(file, null, null, returnKey, callback)
    }

    /**
     * The token is requested with oss_type "default".
     */
    @Throws(AliUploadException::class)
    fun uploadFileBoth(file: File): Pair<String,String> {
        return uploadBoth(file, null, null, null,"default")
    }

    /**
     * This matches uploadMonitorLog, except that the zip comes from LogUtil, the object is always
     * named log.zip, and the local zip is never deleted.
     */
    fun uploadLog(): String {
        val file = LogUtil.zipLogs()
        LogUtil.log("jsmith", file.absolutePath + " " + file.length())
        val name = file.name
        if (!name.contains(".")) throw RuntimeException("这是啥文件啊？")
        val type = "zip"
        val tokenInfo = RestClient.builder().setUrl("/media/uploadApi/getUploadToken")
            .addParam("file_type", type)
            .toSyncClient(TokenInfo::class.java).execute()
        val client = OSSClient(
            KlCore.getApplicationContext(), tokenInfo.endpoint,
            object : OSSStsTokenCredentialProvider(
                tokenInfo.accessKeyId, tokenInfo.accessKeySecret,
                tokenInfo.securityToken
            ) {}
        )
        // keep the token's directory, replace the file name
        val logKey=  tokenInfo.objectKey.replaceAfterLast("/", "log.zip")
        LogUtil.log("jsmith",""+logKey)
        val putObjectRequest =   PutObjectRequest(tokenInfo.bucket, logKey, file.absolutePath)

        try {
            client.putObject(putObjectRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }
        return "http://" + tokenInfo.bucket + "." + tokenInfo.endpoint + "/" + logKey
    }


}
