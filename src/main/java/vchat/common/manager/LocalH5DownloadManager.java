/*
 * Keeps an unpacked local H5 bundle matching the package the server describes, and publishes its
 * location to LocalH5Provider. init restores the last saved bean from preferences and publishes it
 * at once, then fetches the server's package description; once storage permission is granted,
 * checkVersion starts a download when the MD5 differs or the unpacked directory is empty. The
 * listener's completed callback leads to onDownloadFinished, which checks the zip's MD5, unzips
 * it, deletes the old bundle's directory, then saves and publishes the new bean. currentBean holds
 * the installed bundle, pendingBean the one being fetched, and the installed bean is also stored
 * as JSON under "preference_h5".
 */
package vchat.common.manager;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;
import com.kevin.core.utils.PreferencesUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.LocalH5Bean;
import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.FileUtils;
import vchat.common.util.SavePathUtils;

public class LocalH5DownloadManager {
    /**
     * Bean whose bundle is unpacked and published; null when nothing was saved or restored.
     */
    LocalH5Bean currentBean;
    /**
     * Bean of the last download started by checkVersion; onDownloadFinished reads it, so any
     * completion is unpacked as this bean.
     */
    LocalH5Bean pendingBean;
    /**
     * Only completed changes state; a failed or paused download only logs, so currentBean and the
     * published bundle stay as they were.
     */
    final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtil.i("robin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n path:" + task.getPath() + "\r\n completed---");
            onDownloadFinished(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.i("robin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n soFar:" + soFarBytes+" total:"+totalBytes+"\r\n paused");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtil.i("robin_h5", "taskId:" + task.getId() + "\r\n url" + task.getUrl() + "\r\n error");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtil.i("robin_h5", "taskId:" + task.getId() + "\r\n url:" + task.getUrl() + "\r\n soFar:" + soFarBytes+" total:"+totalBytes);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }
    };

    /**
     * Holder idiom: the instance is built when HOLDER is first initialised, on the first
     * getInstance call, and JVM class-init rules make that happen once.
     */
    private static final class HOLDER {
        private static final LocalH5DownloadManager instance = new LocalH5DownloadManager();
    }

    public static LocalH5DownloadManager getInstance() {
        return HOLDER.instance;
    }

    /**
     * Per-URL directory named by the MD5 of the download URL; the zip and the unzip folder both
     * sit inside it, so deleting it removes a whole bundle.
     */
    public String getDirPath(LocalH5Bean bean) {
        return SavePathUtils.H5_DIR + MD5.encode(bean.getDownloadUrl());
    }

    /**
     * Zip name carries the package MD5, e.g. "<dir>/h5local_<md5>.zip", so packages with different
     * MD5s under one URL get different zip files.
     */
    public String getZipPath(LocalH5Bean bean) {
        return SavePathUtils.H5_DIR + MD5.encode(bean.getDownloadUrl()) + "/h5local_" + bean.getMd5() + ".zip";
    }

    public String getUnzipDir(LocalH5Bean bean) {
        return SavePathUtils.H5_DIR + MD5.encode(bean.getDownloadUrl()) + "/lacalh5";
    }

    public void init(Activity activity) {

        currentBean = null;
        // Same key that saveToPreferences writes; an empty value means no bundle was ever
        // installed.
        String lacalH5 = PreferencesUtils.getString(KlCore.getContext(), "preference_h5");
        if (!TextUtils.isEmpty(lacalH5)) {
            currentBean = GsonUtil.fromJson(lacalH5, LocalH5Bean.class);
            // Publishing before the network call lets local pages open even if the fetch below
            // fails or is slow.
            LocalH5Provider.getInstance().setBean(currentBean);
            LocalH5Provider.getInstance().setH5Dir(getUnzipDir(currentBean));
        }
        if (currentBean != null) {
            LogUtil.d("robin_h5", "本地MD5=》md5:" + currentBean.getMd5() + "\n下载地址是：" + currentBean.getDownloadUrl());
        } else {
            LogUtil.d("robin_h5", "本地没有h5页面");
        }

        // A fetch error is ignored, so the restored bundle stays in use unchanged.
        RxTools2Kt.runOnDefault(new IExec<LocalH5Bean>() {

            @Override
            public LocalH5Bean fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/GetH5Package");
                return builder.toSyncClient(LocalH5Bean.class).execute();
            }

            @Override
            public void onGetValueSuccessful(LocalH5Bean bean) {
                if (bean != null) {
                    PermissionHelper permissionHelper = new PermissionHelper(activity);
                    // checkVersion runs only from the permission success listener; a denied
                    // permission means no check and no download.
                    permissionHelper.setSuccessListener(success -> checkVersion(bean));
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    private void checkVersion(LocalH5Bean bean) {
        LogUtil.d("robin_h5", "网络md5=》md5:" + bean.getMd5() + "\n下载地址是：" + bean.getDownloadUrl());
        boolean needDownload = true;
        // A missing local bean or a different MD5 always needs a download.
        if (currentBean == null || !currentBean.getMd5().equals(bean.getMd5())) {
            needDownload = true;
        } else {
            if (currentBean.getMd5().equals(bean.getMd5())) {
                // Same MD5: the fresh bean is saved and adopted so its other fields replace the
                // stored ones without a download.
                saveToPreferences(bean);
                currentBean = bean;
                // 同一版本且解压目录不为空时无需重新下载
                String dirPath = getUnzipDir(bean);
                File dir = new File(dirPath);
                // The folder is derived from the new bean's URL, so a same-MD5 package served from
                // a new URL finds an empty or missing folder and downloads again.
                needDownload = !dir.exists() || !dir.isDirectory() || dir.list().length <= 0;
            }
        }
        if (needDownload) {
            // Set before the download starts so the completion callback knows which bean it
            // belongs to.
            pendingBean = bean;
            startDownload(bean);
        }
    }

    private void startDownload(LocalH5Bean bean) {
        // No URL means no task and no callback, so nothing installed changes.
        if (TextUtils.isEmpty(bean.getDownloadUrl())) {
            return;
        }
        LogUtil.d("robin_h5", "版本不一致，开始下载");
        ArrayList<MultiDownloadBuilder.MultiDownload> multiDownloads = new ArrayList<>();
        multiDownloads.add(new MultiDownloadBuilder.MultiDownload(bean.getDownloadUrl(), getZipPath(bean)));

        MultiDownloadBuilder multiDownloadBuilder = MultiDownloadBuilder.create();
        multiDownloadBuilder.addDownloads(multiDownloads);
        multiDownloadBuilder.setListener(downloadListener);
        multiDownloadBuilder.setSerial(false);
        multiDownloadBuilder.build().startDownloads();

    }

    private void saveToPreferences(LocalH5Bean bean) {
        if (bean != null) {
            PreferencesUtils.putString(KlCore.getContext(), "preference_h5", GsonUtil.toJson(bean));
        }
    }

    /**
     * Returns true only after the MD5 check passes and unzipping finishes; a mismatch deletes the
     * zip and returns false, an IOException returns false and leaves the zip.
     */
    private boolean unzip(LocalH5Bean bean, String zipPath) {
        LogUtil.d("robin_h5", "准备解压");
        String unzipPath = getUnzipDir(bean);
        LogUtil.d("robin_h5", "解压包：" + zipPath + "到：" + unzipPath + " 目录");
        try {
            File zipFile = new File(zipPath);
            String expectedMd5 = bean.getMd5();
            // An empty expected MD5 is rejected outright; the comparison ignores case because
            // fileMd5 gives lowercase hex.
            if (TextUtils.isEmpty(expectedMd5) || !expectedMd5.equalsIgnoreCase(fileMd5(zipFile))) {
                LogUtil.d("robin_h5", "md5校验失败");
                FileUtils.deleteFile(zipPath);
                return false;
            }
            File dir = new File(unzipPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Nothing clears the folder first, so files not in the new zip stay where they were.
            ZipUtils.unzipFile(zipFile, dir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d("robin_h5", "失败了");
        }
        return false;
    }

    /**
     * Streams the file in 8 KB chunks through an MD5 digest and returns 32 lowercase hex
     * characters; a missing algorithm is rethrown as IOException so callers handle one exception
     * type.
     */
    private static String fileMd5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking turns a signed byte into 0–255: byte -1 becomes 255 and prints "ff"; 5
            // prints "05".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private void onDownloadFinished(final String path) {

        RxTools2Kt.runOnDefault(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                // Uses pendingBean, not a bean captured at download start, so it pairs the
                // finished path with the most recent checkVersion result.
                boolean unzip=unzip(pendingBean, path);
                // 解压完成，删除原h5，设置新的
                if (unzip) {
                    LogUtil.d("robin_h5", "解压完成了，路径是：" + getUnzipDir(pendingBean));
                    // The old directory is deleted only when both MD5 and directory differ; with
                    // the same URL both bundles share one directory, and deleting it would remove
                    // what was just unpacked.
                    if (currentBean != null && !currentBean.getMd5().equals(pendingBean.getMd5())
                            && !getDirPath(currentBean).equals(getDirPath(pendingBean))) {
                        String oldH5Path = getDirPath(currentBean);
                        LogUtil.d("robin_h5", "删除老的h5:" + oldH5Path);
                        FileUtils.deleteDir(oldH5Path);
                    }
                    // Saved and published only after a good unzip, so a failed package never
                    // replaces the working bundle.
                    saveToPreferences(pendingBean);
                    currentBean = pendingBean;
                    LocalH5Provider.getInstance().setBean(currentBean);
                    LocalH5Provider.getInstance().setH5Dir(getUnzipDir(currentBean));

                    // The zip is removed last, once its contents are in place.
                    FileUtils.deleteFile(getZipPath(pendingBean));
                }
                return unzip;
            }

            @Override
            public void onGetValueSuccessful(Boolean aBoolean) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });

    }
}
