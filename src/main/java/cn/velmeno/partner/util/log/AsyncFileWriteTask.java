/*
 * Runnable that appends one formatted log line to a file through FileLogWriter when run on an
 * executor; the stored LogListener owner is kept but not used by run.
 */
package cn.velmeno.partner.util.log;

import cn.velmeno.partner.util.log.file.FileLogWriter;

class AsyncFileWriteTask implements Runnable {
    final LogListener owner;
    String folder;
    String timestamp;
    String message;

    public AsyncFileWriteTask(LogListener owner, String folder, String timestamp, String message) {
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
