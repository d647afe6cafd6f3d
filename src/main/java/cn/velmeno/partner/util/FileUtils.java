/*
 * File helpers for external storage and streams. getOrCreateDir builds a path under the external
 * storage root and creates it, readStream copies a whole stream into a byte array, and closeAll
 * closes streams in order. readStream closes the stream it is given, so callers cannot read from
 * it afterwards.
 */
package cn.velmeno.partner.util;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * @desc 文件处理工具类
 */
public final class FileUtils {

    /**
     * 在外部存储根目录下创建目录
     * @param dir 目录名
     * @return 新创建的目录
     */
    public static File getOrCreateDir(String dir) {
        // The path is root, separator, dir, separator. The result of mkdirs is not checked, so the
        // returned File may name a directory that could not be created; a directory that already
        // exists is returned as is.
        final File file = new File(getExternalStoragePath() + File.separator + dir + File.separator);
        file.mkdirs();
        return file;
    }

    /**
     * 获取外部存储根目录路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取文件数据- Byte数组
     * @param inputStream inputStream
     */
    public static final byte[] readStream(InputStream inputStream) {
        byte[] datas = null;
        if (inputStream != null) {
            BufferedInputStream is = new BufferedInputStream(inputStream);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                int c;
                // Reads one byte at a time; the BufferedInputStream keeps this from reaching the
                // underlying stream for each byte.
                while ((c = is.read()) != -1)
                    bos.write(c);
                datas = bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after both success and IOException; after an IOException datas stays null.
                closeAll(inputStream, is, bos);
            }
        }
        return datas;
    }

    /**
     * 关闭流,释放资源
     */
    public static void closeAll(Closeable... io) {
        if (io != null && io.length > 0) {
            for (Closeable temp : io) {
                if (temp != null) {
                    try {
                        temp.close();
                    } catch (IOException e) {
                        // An IOException from one close is rethrown as a RuntimeException, which
                        // stops the remaining items from being closed.
                        throw new RuntimeException(FileUtils.class.getClass().getName(), e);
                    }
                }
            }
        }
    }

}
