// Stand-in for the media picker library's MediaUtils (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

import java.util.Locale;

public class MediaUtils {

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives "01:05".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
