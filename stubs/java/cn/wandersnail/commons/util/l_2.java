// Stand-in for cn.wandersnail.commons (commons-android): the file helper callers know only by its R8 name.
package cn.wandersnail.commons.util;

import java.io.File;
import java.util.Locale;

public final class l_2 {
    private l_2() {
    }

    /**
     * Deletes everything inside the folder (the folder itself stays).
     */
    public static void n(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                n(f);
            }
            f.delete();
        }
    }

    /**
     * A byte count as a short text: B, KB, MB or GB with up to two decimals.
     */
    public static String o(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.2f", value);
        if (text.contains(".")) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text + units[unit];
    }
}
