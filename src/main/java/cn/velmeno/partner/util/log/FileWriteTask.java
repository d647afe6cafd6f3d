/*
 * Runnable that appends one formatted log line through FileLogWriter; ELogger submits it to its
 * executor, and the owner reference is held but unused by run.
 */
package cn.velmeno.partner.util.log;

import cn.velmeno.partner.util.log.file.FileLogWriter;

class FileWriteTask implements Runnable {
    final ELogger owner;
    String folder;
    String timestamp;
    String message;

    public FileWriteTask(ELogger owner, String folder, String timestamp, String message) {
        this.owner = owner;
        this.folder = folder;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        FileLogWriter.appendLine(folder,timestamp,message);
    }
}
