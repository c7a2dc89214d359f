/*
 * Checks, deletes, creates and copies local files, reporting failure as false rather than
 * throwing. Both copy entry points open an input stream and hand it to copy. copy first makes the
 * target and its parent directories through createFile, then streams the bytes across in 8 KB
 * chunks, replacing any old content. Directory deletion works depth-first, so children are removed
 * before their parent.
 */
package vchat.common.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File checks and copies on local storage. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The file's size in bytes, or -1 when it does not exist. */
    public static long getFileLength(File file) {
        // -1 keeps a missing file apart from an existing empty one, which gives 0.
        return isFileExists(file) ? file.length() : -1;
    }

    public static boolean deleteFile(String path) {
        // File.delete removes only a file or an empty directory; a null path gives false without
        // touching the disk.
        return path != null && new File(path).delete();
    }

    /** Deletes the directory with everything in it. */
    public static boolean deleteDir(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there. The children's results are ignored, and the returned value is the
        // top-level delete, which fails if any child is left.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** Creates the file and its parent directories; true when it exists afterwards. */
    public static boolean createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, createNewFile throws and the method
            // returns false.
            parent.mkdirs();
        }
        try {
            // An existing file counts as success and is left untouched here.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from)) {
            // The input stream is closed after copy returns; a missing source throws
            // FileNotFoundException, an IOException, which gives false.
            return copy(in, to);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyAssetFile(AssetManager assets, String assetName, String toPath) {
        try (InputStream in = assets.open(assetName)) {
            return copy(in, new File(toPath));
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copy(InputStream in, File to) throws IOException {
        // When the target can't be created, nothing is written.
        if (!createFile(to.getPath())) {
            return false;
        }
        // FileOutputStream without append truncates an existing target first.
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only read bytes are written, since the last chunk is usually shorter than the
                // buffer.
                out.write(buffer, 0, read);
            }
        }
        return true;
    }
}
