/*
 * Appends text to per-name .txt files under the external storage root, creating the folder on
 * demand.
 */
package cn.velmeno.partner.util.log.file;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogWriter {
    /**
     * Static synchronized, so all callers on any thread serialise on the class; each call opens in
     * append mode, writes, and closes, and an IOException is printed and swallowed.
     */
    public synchronized static void appendLine(String filePath, String fileName, String logContent) {
        try {
            FileWriter fileWriter = new FileWriter(buildFilePath(filePath, fileName), true);
            fileWriter.write(logContent);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For folder "logs" and timestamp "x" the result is root/logs/x.txt; mkdirs also creates
     * missing parents, and its result is not checked.
     */
    public static String buildFilePath(String filePath, String timestamp) {
        String saveDirectory = null;
        boolean isExternalEnabled = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (isExternalEnabled) {
            saveDirectory = Environment.getExternalStorageDirectory().toString();
        }

        String today = timestamp;

        File dir = new File(saveDirectory + File.separator + filePath);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir + File.separator + today + ".txt").toString();
    }
}
