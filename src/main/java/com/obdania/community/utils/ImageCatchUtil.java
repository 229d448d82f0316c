package com.obdania.community.utils;

import android.content.Context;
import android.os.Environment;

import com.obdania.community.CommunityApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache directories: the internal cache dir (which also holds
 * Glide's disk cache) and, when external storage is mounted, the external cache dir. The
 * application context comes from CommunityApplication.
 */
public class ImageCatchUtil {

    private static volatile ImageCatchUtil instance;

    private ImageCatchUtil() {
    }

    public static ImageCatchUtil getInstance() {
        if (instance == null) {
            synchronized (ImageCatchUtil.class) {
                if (instance == null) {
                    instance = new ImageCatchUtil();
                }
            }
        }
        return instance;
    }

    private Context getContext() {
        CommunityApplication application = CommunityApplication.getInstance();
        return application == null ? null : application.getApplicationContext();
    }

    /**
     * Cache directories of the app. Missing or unavailable ones are left out.
     */
    private File[] getCacheDirs() {
        Context context = getContext();
        if (context == null) {
            return new File[0];
        }
        File internal = context.getCacheDir();
        File external = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            external = context.getExternalCacheDir();
        }
        if (internal != null && external != null) {
            return new File[]{internal, external};
        } else if (internal != null) {
            return new File[]{internal};
        } else if (external != null) {
            return new File[]{external};
        }
        return new File[0];
    }

    /**
     * Total size of all cache directories, formatted for display, for example "0K", "512.00KB" or
     * "1.50MB".
     */
    public String getTotalCacheSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getFolderSize(dir);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache directories. The directories themselves are kept so the
     * app and its libraries can keep writing to them.
     */
    public void clearAppCache() {
        for (File dir : getCacheDirs()) {
            deleteContents(dir);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes to a readable size with two decimals in the largest fitting unit. Under 1 KB the result
     * is "0K"; for example 1536 bytes give "1.50KB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(Double.toString(teraBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
