/*
 * Accepts only files whose whole name is "cpu" followed by one or more digits, such as cpu0 or
 * cpu12.
 */
package com.uc.webview.export.internal.utility;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    public Pattern cpuPattern = Pattern.compile("cpu[0-9]+", 0);

    @Override
    public final boolean accept(File file) {
        return this.cpuPattern.matcher(file.getName()).matches();
    }
}
