/*
 * Orders SetupConfig entries by the last-modified time of the file at each entry's filePair.first,
 * so sorting puts the newest first.
 */
package com.uc.webview.export.internal.utility;

import com.uc.webview.export.internal.setup.SetupConfig;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator {
    // Orders newest file first.
    @Override
    public final int compare(Object first, Object second) {
        long diff = new File(((SetupConfig) second).filePair.first).lastModified() - new File(((SetupConfig) first).filePair.first).lastModified();
        // Maps the long difference to -1, 0 or 1 instead of casting it, so large gaps cannot
        // overflow an int. A missing file reads as 0 and sorts last.
        return diff > 0L ? 1 : diff == 0L ? 0 : -1;
    }
}
