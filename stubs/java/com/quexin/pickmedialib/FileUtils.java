// Stand-in for the media picker library's FileUtils (com.quexin.pickmedialib), not the real library.
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {

    /**
     * Creates the folder and its parents; true when the folder exists afterwards.
     */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.isDirectory();
    }
}
