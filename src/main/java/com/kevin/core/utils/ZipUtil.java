/*
 * Extracts zip archives from a file or stream into a directory and builds archives from a single
 * file or a directory tree. Extraction throws IOException on any failure and checks that each
 * entry's canonical path stays inside the target directory. Archiving instead logs errors through
 * LogUtil and returns normally. Directory archives take top-level names through an optional
 * substring filter and recurse into subdirectories with slash-separated entry paths.
 */
package com.kevin.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private static void extractEntries(InputStream is, File unzipDirectory) throws IOException {
        if (!unzipDirectory.isDirectory()) {
            throw new IOException("Invalid Unzip destination " + unzipDirectory);
        }
        if (is == null) {
            throw new IOException("InputStream is null");
        }

        ZipEntry ze = null;
        String zipEntryPath;
        File folder;
        // Canonical forms resolve "..", so an entry such as ../x that lands outside the target is
        // rejected before anything is written for it.
        String canonicalDir = unzipDirectory.getCanonicalPath();
        try (ZipInputStream zis = new ZipInputStream(is)) {
            while ((ze = zis.getNextEntry()) != null) {
                zipEntryPath = unzipDirectory.getAbsolutePath() + File.separator + ze.getName();
                String canonicalEntry = new File(zipEntryPath).getCanonicalPath();
                if (!canonicalEntry.equals(canonicalDir)
                        && !canonicalEntry.startsWith(canonicalDir + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + ze.getName());
                }
                // Entry names ending in '/' are treated as directories and only created.
                // All other entries are streamed into a file.
                if (ze.getName().charAt(ze.getName().length() - 1) != '/') {
                    // Entries can arrive without their directory entries, so parent folders are
                    // created on demand.
                    File parent = new File(zipEntryPath).getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Unable to create folder " + parent);
                    }
                    try (FileOutputStream fout = new FileOutputStream(zipEntryPath)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, len);
                        }
                        zis.closeEntry();
                    }
                } else {
                    folder = new File(zipEntryPath);
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("Unable to create folder " + folder);
                    }
                }
            }
        }
    }


    public static void unzip(File zipFile, File destDir) throws IOException {
        try (FileInputStream fis = new FileInputStream(zipFile)) {
            unzipStream(fis,destDir);
        }
    }



     public static void unzipStream(InputStream zipStream, File destDir) throws IOException {
         boolean isNew = false;
        // isNew records whether this call created destDir, so cleanup on failure leaves an
        // existing directory alone.
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                throw new IOException("create dir failed");
            }
            isNew = true;
        }
        try {
            extractEntries(zipStream, destDir);
        } catch (IOException e) {
            if (isNew) {
                // File.delete removes only an empty directory, so this undoes the mkdirs only when
                // nothing was extracted yet; already extracted files remain.
                destDir.delete();
            }
            throw e;
        }
    }

    public static void zipFiles(File sourceFile, File destinationZipFile, String fileNameFilter) {

        ZipOutputStream zip = null;
        try {
            // Any earlier archive at the destination is deleted before writing.
            if (destinationZipFile.exists()) {
                destinationZipFile.delete();
            }
            zip = new ZipOutputStream(new FileOutputStream(destinationZipFile));
            // A single file becomes one entry, named after the file, at the archive root.
            if (sourceFile.isFile()) {
                addToZip(zip, sourceFile, "");
            } else {
                final File[] files = sourceFile.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // The filter matches by substring on top-level names only; null or empty
                        // accepts every child, and files inside subdirectories are added without
                        // filtering.
                        if (fileNameFilter == null || fileNameFilter.isEmpty() ) {
                            return true;
                        }
                        return name.contains(fileNameFilter);
                    }
                });
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // The empty prefix keeps the source directory's own name out of entry
                        // paths, e.g. log/sub/a.log becomes sub/a.log.
                        addToZip(zip, files[i], "");
                    }
                }
            }
        } catch (IOException ex) {
            LogUtil.logError("lihua", "[cached]", ex);
        } finally {
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Errors for one file are logged and swallowed, so the remaining files are still attempted.
     */
    private static void addToZip(ZipOutputStream zip, File sourceFile, String path) {
        FileInputStream fin = null;
        try {
            if (!sourceFile.isDirectory()) {
                //添加文件
                final int INPUT_BUFFER = 0x1000;
                byte data[] = new byte[INPUT_BUFFER];
                fin = new FileInputStream(sourceFile);
                zip.putNextEntry(new ZipEntry(path + sourceFile.getName()));
                int count;
                while ((count = fin.read(data)) != -1) {
                    zip.write(data, 0, count);
                }
                zip.closeEntry();
            } else {
                //添加文件夹
                final File[] files = sourceFile.listFiles();
                // A directory adds no entry of its own, so empty directories leave no trace;
                // children get the path plus the directory name and a slash.
                for (int i = 0; files != null && i < files.length; i++) {
                    addToZip(zip, files[i], path + sourceFile.getName() + "/");
                }
            }
        } catch (IOException e) {
            LogUtil.logError("lihua", "[cached]", e);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
