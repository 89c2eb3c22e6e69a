/*
 * Measures and empties cache folders. getCacheSize sums file lengths recursively and scales the
 * total to a unit. cleanInternalCache deletes everything inside the internal cache folder,
 * deleting children before their parents.
 */
package com.belvevio.myapplication.oldUtils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CacheHelper {

    /**
     * The size of a file or folder, readable, e.g. "12.0KB".
     */
    public static String getCacheSize(File file) {
        double size = getFolderSize(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides until the size is below 1024 or the unit is GB; for example, 12288 bytes gives
        // 12.0KB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    public static void cleanInternalCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles is null for a plain file, a missing path or an unreadable folder, and length()
        // is then used, which is 0 for a missing path.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a folder that is not empty; failed
        // deletes are ignored.
        file.delete();
    }
}
