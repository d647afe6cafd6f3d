/*
 * Plain settings holder read by ELogger: debugEnabled gates all logging, fileEnabled adds file
 * output, listenerEnabled requests a LogListener. Unset flags default to false, so a fresh
 * instance logs nothing.
 */
package cn.velmeno.partner.util.log;

public class LogConfig {

    private boolean debugEnabled;
    private boolean listenerEnabled;
    private boolean fileEnabled;
    /**
     * Folder relative to the external storage root; FileLogWriter.buildFilePath creates it when
     * missing.
     */
    private String fileDirectory;

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isListenerEnabled() {
        return listenerEnabled;
    }

    public void setListenerEnabled(boolean listenerEnabled) {
        this.listenerEnabled = listenerEnabled;
    }

    public boolean isFileEnabled() {
        return fileEnabled;
    }

    public void setFileEnabled(boolean fileEnabled) {
        this.fileEnabled = fileEnabled;
    }

    public String getFileDirectory() {
        return fileDirectory;
    }

    public void setFileDirectory(String fileDirectory) {
        this.fileDirectory = fileDirectory;
    }
}
