/*
 * Creates files under named subdirectories of app-private storage. The external files directory is
 * preferred, with internal storage as the fallback.
 */
package com.alneto.motwonhomeyh.utils;

import com.alneto.motwonhomeyh.base.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 应用私有外部存储下的目录
     */
    public enum PATH {
        /**
         * Subdirectory name under the storage root.
         */
        ETC_PHOTO("photo");

        private final String dir;

        PATH(String dir) {
            this.dir = dir;
        }
    }

    /**
     * 在 path 目录下创建文件 fileName
     */
    public static File createFile(PATH path, String fileName) {
        File root = BaseApplication.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = BaseApplication.getInstance().getFilesDir();
        }
        File dir = new File(root, path.dir);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            // createNewFile leaves an existing file untouched. The File is returned whether or not
            // creation succeeded.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
