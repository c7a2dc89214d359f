/*
 * Extracts zip or 7z archives into a destination folder and uses marker files, named from the
 * archive's path hash, size and modification time, to record whether an archive was already
 * extracted. decompressAndMove does the core work: it checks isDecoded, extracts through
 * decompressInternal into a fresh temp directory, writes a start marker, renames each item into
 * place, then writes the done marker and removes the start marker. Around this sit helpers for
 * reflective calls, directory creation with retries, breadth-first deletion with keep lists,
 * cleanup of leftover temp directories, file digests and stat reporting through the shared
 * statCallback.
 */
package com.uc.webview.export.cyclone;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.cyclone.service.UCUnSevenZip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@Constant
public class UCCyclone {
    /**
     * Name passed to Context.getDir by getDataFolder, which resets it to "cyclone" when it is
     * null.
     */
    public static String dataDirName = "cyclone";
    /**
     * Created lazily by getDataFolder; cleanupCache passes its contents to recursiveDelete as
     * files to keep, so listed files survive cleanup of the data folder.
     */
    @Constant
    public static ConcurrentLinkedQueue<File> pendingDeleteFiles;
    /**
     * When false, getDataFolder and recursiveDelete skip fetching loggers altogether.
     */
    public static boolean logEnabled = true;
    /**
     * Receives (event, values) pairs from reportStat; while null, nothing is reported.
     */
    public static ValueCallback<Pair<String, HashMap<String, String>>> statCallback;
    /**
     * Type string that selects 7z decoding in decompressAndMove, where it is compared ignoring
     * case; decompress passes it when isSeven is true.
     */
    public static String sevenZipType;
    public static String tagPrefix = "cyclone.";

    /**
     * Selects the algorithm and the hex width used by computeDigest.
     */
    public enum MessageDigestType {
        MD5,
        SHA1,
        SHA256
    }

    /**
     * Values for the orignFile argument of markDecodeComplete; only ORIGIN_SPECIAL writes an extra
     * marker, named key plus originSuffix plus the value, e.g. K_dec_ori_3.
     */
    public static class DecFileOrign {
        public static String originSuffix = "_dec_ori_";
        public static int ORIGIN_UNUSED = 1;
        public static int ORIGIN_DEFAULT = 1;
        public static int ORIGIN_SPECIAL = 3;
    }

    static {
        // Creating an instance here initializes UCClassLoaderOnCreate and logs its message
        // whenever UCCyclone itself is initialized.
        sevenZipType = "7z";
        new UCClassLoaderOnCreate();
    }

    // Retries mkdirs a few times before giving up.
    public static File ensureDirectory(File file) {
        // With the counter starting at 3, mkdirs is tried up to four times and error 1003 is
        // thrown only after the fourth failure; a path that already exists returns at once without
        // any mkdirs call.
        int i = 3;
        while ((!file.exists()) && (!file.mkdirs())) {
            if (i <= 0) {
                throw new UCKnownException(1003, String.format("Directory [%s] mkdir failed.", new Object[]{file.getAbsolutePath()}));
            }
            i--;
        }
        return file;
    }

    /**
     * ensureFile and ensureChildFile both go through checkReadableFile, so a returned File existed
     * and was readable when checked.
     */
    public static File ensureFile(String filePath) throws UCKnownException {
        File file = new File(filePath);
        checkReadableFile(file);
        return file;
    }

    public static File ensureChildFile(File folder, String filaname) throws UCKnownException {
        File file = new File(folder, filaname);
        checkReadableFile(file);
        return file;
    }

    /**
     * Error 1001 for a missing file, 1016 for one that exists but cannot be read.
     */
    public static File checkReadableFile(File file) throws UCKnownException {
        if (!file.exists()) {
            throw new UCKnownException(1001, String.format("File [%s] not exists.", new Object[]{file.getAbsolutePath()}));
        } else if (file.canRead()) {
            return file;
        } else {
            throw new UCKnownException(1016, String.format("File [%s] cannot read.", new Object[]{file.getAbsolutePath()}));
        }
    }

    /**
     * Throws 1004 whenever File.delete returns false, which includes a file that is already gone.
     */
    public static void deleteFileOrThrow(File file) throws UCKnownException {
        if (!file.delete()) {
            throw new UCKnownException(1004, String.format("File [%s] delete failed.", new Object[]{file.getAbsolutePath()}));
        }
    }

    /**
     * The marker lives in dirPath, the destination folder; an existing marker is left as is, and
     * any failure, including createNewFile returning false, becomes error 1006.
     */
    public static void createStartMarker(String zipFilePath, long length, long lastModified, File dirPath) throws UCKnownException {
        try {
            File startFile = getStartFile(zipFilePath, length, lastModified, dirPath, false);
            if ((!startFile.exists()) && (!startFile.createNewFile())) {
                throw new Exception("createNewFile return false");
            }
        } catch (Throwable e) {
            throw new UCKnownException(1006, e);
        }
    }

    /**
     * The done marker is created before the start marker is removed, so every intermediate state
     * still has the start marker and isDecoded reports false until the last step finishes;
     * creation failures give 1006, deletion failures 1004.
     */
    public static void markDecodeComplete(String zipFilePath, long length, long lastModified, File dirPath, int orignFile) throws UCKnownException {
        try {
            File doneFile = getDoneFile(zipFilePath, length, lastModified, dirPath, false);
            if ((!doneFile.exists()) && (!doneFile.createNewFile())) {
                throw new Exception("createNewFile return false");
            }
        } catch (Throwable e) {
            throw new UCKnownException(1006, e);
        }
        try {
            File startFile = getStartFile(zipFilePath, length, lastModified, dirPath, false);
            if (startFile.exists() && (!startFile.delete())) {
                throw new Exception("delete File return false");
            }
        } catch (Throwable e) {
            throw new UCKnownException(1004, e);
        }
        // Only ORIGIN_SPECIAL writes the origin marker; with orignFile 3 and key K the file is
        // K_dec_ori_3.
        if (orignFile == DecFileOrign.ORIGIN_SPECIAL) {
            try {
                File originFileDone = getOriginFile(zipFilePath, length, lastModified, dirPath, false, orignFile);
                if ((!originFileDone.exists()) && (!originFileDone.createNewFile())) {
                    throw new Exception("createNewFile return false");
                }
            } catch (Throwable e) {
                throw new UCKnownException(1006, e);
            }
        }
    }

    /**
     * setAccessible allows non-public methods to be called; an InvocationTargetException is
     * unwrapped so callers see the invoked method's own Exception or Error, and any other
     * Throwable is wrapped in a RuntimeException.
     */
    @Constant
    public static Object invokeReflective(Object object, Class<?> cls, Method method, Object[] args) throws Exception {
        method.setAccessible(true);
        try {
            return method.invoke(object, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof Exception) {
                throw ((Exception) targetException);
            } else if (targetException instanceof Error) {
                throw ((Error) targetException);
            } else {
                throw new RuntimeException(targetException);
            }
        }
    }

    /**
     * getDeclaredMethod finds methods of any access declared on cls itself; if that fails,
     * getMethod reaches public methods inherited from supertypes, and its NoSuchMethodException
     * propagates when both fail.
     */
    @Constant
    public static Object invokeMethod(Object object, Class<?> cls, String methodName, Class[] paramTypes, Object[] args) throws Exception {
        Method method = null;
        try {
            method = cls.getDeclaredMethod(methodName, paramTypes);
        } catch (Throwable e) {
            method = cls.getMethod(methodName, paramTypes);
        }
        return invokeReflective(object, cls, method, args);
    }

    /**
     * Passes a null receiver, so methodName must name a static method.
     */
    public static Object invokeStaticMethod(Class<?> cls, String methodName, Class[] paramTypes, Object[] args) throws Exception {
        return invokeMethod(null, cls, methodName, paramTypes, args);
    }

    /**
     * Path, length and modification time are read from zipFile at call time, so the marker key
     * reflects the archive as it is now.
     */
    public static synchronized boolean decompressFileWithType(Context context, boolean isSeven, File zipFile, File destinationFolder, FilenameFilter filter, boolean deleteFile, int orignFile) throws UCKnownException {
        return decompress(context, isSeven, zipFile.getAbsolutePath(), zipFile.length(), zipFile.lastModified(), zipFile, destinationFolder, filter, deleteFile, orignFile);
    }

    /**
     * type is passed through unchanged; a null or empty type makes decompressAndMove detect the
     * format itself.
     */
    public static synchronized boolean decompressFile(Context context, String type, File zipFile, File destinationFolder, FilenameFilter filter, boolean deleteFile) throws UCKnownException {
        return decompressAndMove(context, type, zipFile.getAbsolutePath(), zipFile.length(), zipFile.lastModified(), zipFile, destinationFolder, filter, deleteFile, DecFileOrign.ORIGIN_DEFAULT);
    }

    /**
     * isSeven false maps to an empty type, which decompressAndMove treats as auto-detection, so an
     * archive that java.util.zip cannot open is still decoded as 7z.
     */
    public static synchronized boolean decompress(Context context, boolean isSeven, String zipFilePath, long length, long lastModified, File zipFile, File destinationFolder, FilenameFilter filter, boolean deleteFile, int orignFile) throws UCKnownException {
        return decompressAndMove(context, isSeven ? sevenZipType : "", zipFilePath, length, lastModified, zipFile, destinationFolder, filter, deleteFile, orignFile);
    }

    // Decompresses into a temporary directory, then moves the items into the destination folder.
    // Marker files in the destination folder record whether the archive has already been decoded.
    public static synchronized boolean decompressAndMove(Context context, String type, String zipFilePath, long length, long lastModified, File zipFile, File destinationFolder, FilenameFilter filter, boolean deleteFile, int orignFile) throws UCKnownException {
        // Returns false without touching anything when the done marker exists and no start marker
        // remains.
        if (isDecoded(zipFilePath, length, lastModified, destinationFolder, false)) {
            return false;
        }
        if (!zipFile.exists()) {
            throw new UCKnownException(1001, String.format("File [%s] not exists.", new Object[]{zipFile.getAbsolutePath()}));
        }
        File dirPath;
        // Temp names combine pid, thread id and current millis, regenerated until unused; under
        // external storage the temp directory goes in destination/.cache instead of the app cache,
        // keeping it on the same storage as the destination, since File.renameTo below cannot move
        // across file systems.
        do {
            File cacheDir = context.getCacheDir();
            if (destinationFolder.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                cacheDir = new File(destinationFolder, ".cache");
            }
            dirPath = new File(cacheDir, "temp_dec_" + Process.myPid() + "_" + Process.myTid() + "_" + String.valueOf(System.currentTimeMillis()));
        } while (dirPath.exists());
        ensureDirectory(dirPath);
        try {
            // A non-empty type selects 7z only when it equals sevenZipType ignoring case,
            // otherwise zip; a null or empty type selects 7z only when the file fails to open as a
            // zip. For example, type "ZIP" gives zip decoding, and an empty type on a 7z file
            // gives 7z.
            boolean isSeven = (type != null && type.length() > 0) ? sevenZipType.equalsIgnoreCase(type) : !isZipValid(zipFile.getAbsolutePath());
            System.currentTimeMillis();
            decompressArchive(isSeven, context, zipFile.getAbsolutePath(), dirPath.getAbsolutePath(), filter);
            // The start marker is written after extraction but before any item is moved, so a
            // failure during the moves leaves it in place and isDecoded stays false for the next
            // attempt.
            createStartMarker(zipFilePath, length, lastModified, destinationFolder);
            File[] listFiles = dirPath.listFiles();
            if (listFiles == null) {
                throw new UCKnownException(2008, String.format("Zip [%s] decompress success but no items found.", new Object[]{zipFile}));
            }
            for (File file : listFiles) {
                // Names that become empty once dots, slashes and spaces are removed, such as "."
                // or "..", are skipped.
                String replace = file.getName().replace(".", "").replace("/", "").replace(" ", "");
                if (replace.length() != 0) {
                    File targetFile = new File(destinationFolder, file.getName());
                    // An existing directory target is removed whole, because recursiveDelete with
                    // deleteSubDirectory false starts from the directory itself; an existing file
                    // target must delete or 1004 is thrown before the rename.
                    if (targetFile.exists()) {
                        if (targetFile.isDirectory()) {
                            recursiveDelete(targetFile, false, null);
                        } else if (!targetFile.delete()) {
                            throw new UCKnownException(1004, String.format("File [%s] delete failed.", new Object[]{targetFile}));
                        }
                    }
                    if (!file.renameTo(targetFile)) {
                        throw new UCKnownException(1005, String.format("File [%s] renameTo [%s] failed.", new Object[]{file, targetFile}));
                    }
                }
            }
            markDecodeComplete(zipFilePath, length, lastModified, destinationFolder, orignFile);
        } finally {
            recursiveDelete(dirPath, false, null);
        }
        if (deleteFile) {
            deleteFileOrThrow(zipFile);
        }
        return true;
    }

    /**
     * Calls decompressInternal with empty options, which are only handed to the 7z decoder.
     */
    public static void decompressArchive(boolean isSeven, Context context, String zipFilePath, String destPath, FilenameFilter filer) throws UCKnownException {
        decompressInternal(isSeven, context, zipFilePath, destPath, "", filer);
    }

    public static void decompressInternal(boolean isSeven, Context context, String zipFilePath, String dirPath, String options, FilenameFilter filter) throws UCKnownException {
        // sdk_dec is reported first, then sdk_dec_s on success or sdk_dec_e on failure; the zip
        // branch also reports sdk_decz and, on success, sdk_decz_s.
        reportStat("sdk_dec", null);
        try {
            if (!isSeven) {
                reportStat("sdk_decz", null);
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
                BufferedOutputStream outputStream = null;
                try {
                    int fileCount = 0;
                    int totalSize = 0;
                    ZipEntry nextEntry;
                    while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                        byte[] buffer = new byte[4096];
                        String name = nextEntry.getName();
                        // Entries must not escape the target directory.
                        if (name.contains("..")) {
                            throw new UCKnownException(2012, String.format("Zip entry [%s] not valid.", new Object[]{name}));
                        }
                        // The filter receives the entry's parent as a File, which is null for a
                        // top-level name such as a.so, plus its bare name; rejected entries are
                        // never written.
                        if (filter != null && !filter.accept(new File(name).getParentFile(), new File(name).getName())) {
                            continue;
                        }
                        File file = new File(dirPath + "/" + name);
                        // Names ending in a slash or backslash are directory entries and only
                        // create the directory.
                        if (name.endsWith("/") || name.endsWith("\\")) {
                            ensureDirectory(file);
                        } else {
                            ensureDirectory(new File(file.getParent()));
                            outputStream = new BufferedOutputStream(new FileOutputStream(file), 4096);
                            while (true) {
                                int read = zipInputStream.read(buffer, 0, 4096);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                                // totalSize adds up over all entries, so the limit of 536870912
                                // bytes (512 MiB) applies to the whole archive, and the throw
                                // comes as soon as the running total passes it.
                                totalSize += read;
                                if (totalSize > 536870912) {
                                    throw new UCKnownException(2010, "Zip contents is too big.");
                                }
                            }
                            outputStream.flush();
                            outputStream.close();
                            zipInputStream.closeEntry();
                            // Only written files are counted, and the check comes after each one
                            // is written, so the 1025th file is extracted before 2011 is thrown.
                            if (++fileCount > 1024) {
                                throw new UCKnownException(2011, "Too many files to unzip.");
                            }
                        }
                    }
                } catch (Throwable e) {
                    closeQuietly(outputStream);
                    closeQuietly(zipInputStream);
                    throw e;
                }
                closeQuietly(zipInputStream);
                // outputStream is assigned only when a file entry is written, so it stays null
                // when every entry was a directory or was filtered out, which is reported as 2002.
                if (outputStream == null) {
                    throw new UCKnownException(2002, "No entry exists in zip file. Make sure specify a valid zip file url.");
                }
                reportStat("sdk_decz_s", null);
            } else {
                // The 7z decoder comes from UCService; without a registered implementation
                // decoding fails with 2015.
                UCUnSevenZip uCUnSevenZip = (UCUnSevenZip) UCService.getService(UCUnSevenZip.class);
                if (uCUnSevenZip == null) {
                    throw new UCKnownException(2015, "Error on 7z decoding: no impl found.");
                }
                int unzip = uCUnSevenZip.unzip(context, zipFilePath, dirPath, options);
                // A non-zero status becomes 2001, with the status, free space in dirPath and
                // archive size (both in KB by integer division by 1024) and the getVersion string
                // in the message; for status 7, a non-empty getVersion string is used as a path
                // where an empty file is created, and any IOException from that only appears in
                // the message.
                if (unzip != 0) {
                    String failedFile = uCUnSevenZip.getVersion();
                    IOException createException = null;
                    if (unzip == 7 && failedFile != null) {
                        try {
                            if (failedFile.length() > 0) {
                                new File(failedFile).createNewFile();
                            }
                        } catch (IOException e) {
                            createException = e;
                        }
                    }
                    throw new UCKnownException(2001, String.format("Error on 7z decoding: %d freeSize: %dKB 7z len: %dKB exception: %s failed file: %s inputFilePath: %s dirPath: %s", new Object[]{Integer.valueOf(unzip), Long.valueOf(new File(dirPath).getFreeSpace() / 1024), Long.valueOf(new File(zipFilePath).length() / 1024), createException, failedFile, zipFilePath, dirPath}));
                }
            }
        } catch (Throwable e) {
            // UCKnownException passes through unchanged; any other throwable, such as an
            // IOException from the streams, is wrapped as 2005.
            reportStat("sdk_dec_e", null);
            if (e instanceof UCKnownException) {
                throw ((UCKnownException) e);
            }
            throw new UCKnownException(2005, e);
        }
        reportStat("sdk_dec_s", null);
    }

    /**
     * Exceptions from close are dropped silently here, whereas closeQuietly prints them.
     */
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Valid only means java.util.zip can open the file; entries are not read, and any exception,
     * including one for a missing file, yields false.
     */
    public static boolean isZipValid(String filePath) {
        ZipFile zipFile = null;
        boolean valid = false;
        try {
            zipFile = new ZipFile(filePath);
            valid = true;
        } catch (Exception e) {
        } finally {
            closeZipQuietly(zipFile);
        }
        return valid;
    }

    /**
     * Context.getDir with mode 0 returns the app's private directory for dataDirName, creating it
     * if needed; failures are logged when logging is on and rethrown as 1003. A successful call
     * also creates pendingDeleteFiles under a double-checked lock, so the queue is non-null
     * afterwards.
     */
    @Constant
    public static File getDataFolder(Context context) throws UCKnownException {
        File dir;
        try {
            if (dataDirName == null) {
                dataDirName = "cyclone";
            }

            dir = context.getDir(dataDirName, 0);
        } catch (Throwable e) {
            UCLogger errorLogger = null;
            if (logEnabled) {
                errorLogger = UCLogger.getLoggerIfEnabled("e", "cyclone");
            }

            if (errorLogger != null) {
                errorLogger.log("getDataFolder: from dir app_* Exception:", e);
            }

            throw new UCKnownException(1003, e);
        }

        if (pendingDeleteFiles == null) {
            synchronized(UCCyclone.class) {
                if (pendingDeleteFiles == null) {
                    pendingDeleteFiles = new ConcurrentLinkedQueue<>();
                }
            }
        }

        UCLogger infoLogger = null;
        if (logEnabled) {
            infoLogger = UCLogger.getLoggerIfEnabled("i", "cyclone");
        }

        if (infoLogger != null) {
            infoLogger.log("getDataFolder: ok.");
        }

        return dir;
    }

    /**
     * Compares canonical paths, so two spellings of the same path match; null or empty input gives
     * false, and an IOException from getCanonicalPath ends the search with false.
     */
    public static boolean containsFile(ArrayList<File> fileList, File fileTemp) {
        if ((fileTemp != null) && (fileList != null) && (fileList.size() != 0)) {
            try {
                Iterator<File> it = fileList.iterator();
                while (it.hasNext()) {
                    if (fileTemp.getCanonicalPath().equals(it.next().getCanonicalPath())) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Two independent steps, each swallowing its own errors: the data folder's contents are
     * deleted except files listed in pendingDeleteFiles, then each temp_dec_ directory left in the
     * app cache, such as one orphaned by a crash in decompressAndMove, is removed.
     */
    public static void cleanupCache(Context context) {
        try {
            recursiveDelete(getDataFolder(context), true, pendingDeleteFiles != null ? (File[]) pendingDeleteFiles.toArray(new File[0]) : null);
        } catch (Throwable e) {
        }
        try {
            File[] listFiles = context.getCacheDir().listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith("temp_dec_");
                }
            });
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    recursiveDelete(file, false, null);
                }
            }
        } catch (Throwable e) {
        }
    }

    // Deletes files level by level, collecting directories and removing them deepest first.
    public static void recursiveDelete(File file, boolean deleteSubDirectory, Object filesToKeep) {
        // A path that does not exist is ignored, and nothing is logged for it.
        if (file.exists()) {
            ArrayList<File> arrayList;
            // filesToKeep may be null, a single File or a File[]; any other type throws 1010. Kept
            // entries are matched by canonical path and are neither deleted nor descended into.
            if (filesToKeep != null) {
                arrayList = new ArrayList<>(2);
                if (filesToKeep instanceof File) {
                    arrayList.add((File) filesToKeep);
                } else if (filesToKeep instanceof File[]) {
                    Collections.addAll(arrayList, (File[]) filesToKeep);
                } else {
                    throw new UCKnownException(1010, String.format("File or File[] argument expected, but get [%s].", new Object[]{filesToKeep.getClass().getName()}));
                }
            } else {
                arrayList = null;
            }

            UCLogger logger = null;
            if (logEnabled) {
                logger = UCLogger.getLoggerIfEnabled("i", "cyclone");
            }

            if (logger != null) {
                logger.log("recursiveDelete " + file + ", " + deleteSubDirectory + ", " + arrayList);
            }

            ArrayList<File> dirs = new ArrayList<>(20);
            File[] files;
            // With deleteSubDirectory true on a directory the walk starts from its children, so
            // the directory itself survives; otherwise it starts from file itself, which is then
            // removed along with everything below it.
            if (deleteSubDirectory && file.isDirectory()) {
                files = file.listFiles();
            } else {
                files = new File[]{file};
            }

            // dirs doubles as a queue: index walks it, each pass lists the next queued directory
            // and appends its subdirectories, and after the starting set at most 256 queued
            // directories are listed.
            int index = -1;
            do {
                for (File child : files) {
                    if (arrayList == null || !containsFile(arrayList, child)) {
                        if (child.isDirectory()) {
                            // Directories whose names become empty once dots, slashes and spaces
                            // are removed are never queued.
                            String replace = child.getName().replace(".", "").replace("/", "").replace(" ", "");
                            if (replace.length() != 0) {
                                dirs.add(child);
                            }
                        } else {
                            child.delete();
                        }
                    }
                }

                ++index;
                if (index < dirs.size()) {
                    files = dirs.get(index).listFiles();
                } else {
                    files = null;
                }
            } while (files != null && index < 256);

            // Directories are deleted in reverse order of discovery, so each child goes before its
            // parent; deleting a directory that still holds kept files fails and leaves it in
            // place.
            for (int i = dirs.size() - 1; i >= 0; i--) {
                dirs.get(i).delete();
            }
        }
    }

    /**
     * Every marker name comes from buildKey: the done marker is the bare key, the start marker
     * adds "_start", and the origin marker adds originSuffix plus the origin value.
     */
    public static File getStartFile(String zipFilePath, long length, long lastModified, File folder, boolean uniqueKey) {
        return new File(folder, buildKey(zipFilePath, length, lastModified, uniqueKey) + "_start");
    }

    public static File getDoneFile(String zipFilePath, long length, long lastModified, File folder, boolean uniqueKey) {
        return new File(folder, buildKey(zipFilePath, length, lastModified, uniqueKey));
    }

    public static File getOriginFile(String zipFilePath, long length, long lastModified, File folder, boolean uniqueKey, int orignFile) {
        return new File(folder, buildKey(zipFilePath, length, lastModified, uniqueKey) + DecFileOrign.originSuffix + Integer.toString(orignFile));
    }

    /**
     * Uses the file's current length and modification time, so rewriting or touching the file
     * changes its key and old markers stop matching.
     */
    @Constant
    public static String getFileKey(File file) {
        return buildKey(file.getAbsolutePath(), file.length(), file.lastModified(), false);
    }

    /**
     * uniqueKey true uses the raw path as prefix, whose slashes then place the marker in nested
     * folders; false uses the path's hashCode with '-' turned into '_'. For example, hashCode
     * -123, length 100 and lastModified 5000 give _123_100_5000.
     */
    public static String buildKey(String zipFilePath, long length, long lastModified, boolean uniqueKey) {
        String prefix;
        if (uniqueKey) {
            prefix = zipFilePath;
        } else {
            prefix = String.valueOf(zipFilePath.hashCode()).replace('-', '_');
        }
        return prefix + "_" + buildTimeKey(length, lastModified);
    }

    public static String buildTimeKey(long length, long lastModified) {
        return length + "_" + lastModified;
    }

    /**
     * Returns null for a non-file, an unsupported type or any read or algorithm failure; the
     * digest is read as a positive BigInteger and printed as zero-padded hex of 32, 40 or 64
     * digits for the 16, 20 or 32 byte results, so leading zero bytes are kept.
     */
    public static String computeDigest(File file, MessageDigestType messageDigestType) {
        if (!file.isFile()) {
            return null;
        }
        String algorithm;
        String format;
        if (messageDigestType == MessageDigestType.MD5) {
            algorithm = "MD5";
            format = "%032x";
        } else if (messageDigestType == MessageDigestType.SHA1) {
            algorithm = "SHA-1";
            format = "%040x";
        } else if (messageDigestType != MessageDigestType.SHA256) {
            return null;
        } else {
            algorithm = "SHA-256";
            format = "%064x";
        }
        // The file is read in 131072-byte (128 KiB) chunks.
        byte[] buffer = new byte[131072];
        BufferedInputStream bufferedInputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 131072);
                if (read == -1) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
            return String.format(Locale.CHINA, format, new Object[]{new BigInteger(1, instance.digest())});
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Both markers are checked: a start marker left over from an interrupted run makes the result
     * false even when a done marker exists.
     */
    public static boolean isDecoded(String zipFilePath, long length, long lastModified, File folderPath, boolean uniqueKey) {
        return getDoneFile(zipFilePath, length, lastModified, folderPath, uniqueKey).exists()
                && !getStartFile(zipFilePath, length, lastModified, folderPath, uniqueKey).exists();
    }

    /**
     * Exceptions thrown by statCallback are printed and swallowed, so stat reporting cannot
     * interrupt decoding.
     */
    @Constant
    public static void reportStat(String event, HashMap<String, String> values) {
        if (statCallback != null) {
            try {
                statCallback.onReceiveValue(new Pair<>(event, values));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same transform as buildKey's non-unique prefix: hashCode -42 gives _42.
     */
    public static String hashString(String value) {
        return String.valueOf(value.hashCode()).replace('-', '_');
    }

    /**
     * Replaces the last extension with .dex: core.apk gives core.dex, lib gives lib.dex, a.b.jar
     * gives a.b.dex, and a name already ending in .dex is kept; the builder's capacity,
     * lastIndexOf + 4, fits the base plus ".dex" exactly.
     */
    public static File getDexFile(String apkFilePath, String destDirPath) {
        File file;
        String name = new File(apkFilePath).getName();
        if (!name.endsWith(".dex")) {
            int lastIndexOf = name.lastIndexOf(".");
            if (lastIndexOf < 0) {
                name = name + ".dex";
            } else {
                name = new StringBuilder(lastIndexOf + 4).append(name, 0, lastIndexOf).append(".dex").toString();
            }
        }
        file = new File(destDirPath, name);
        return file;
    }
}
