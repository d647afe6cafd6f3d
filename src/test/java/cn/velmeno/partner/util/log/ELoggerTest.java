/*
 * Turns on file logging for the shared ELogger and logs one line. It then polls the expected log
 * file under external storage until the line appears, and checks the line's level prefix and CRLF
 * ending.
 */
package cn.velmeno.partner.util.log;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import cn.velmeno.partner.util.log.caller.CallerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

// A plain Application: the app's own onCreate would configure the shared logger first.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ELoggerTest {

    @Test
    public void writesLineToLogFileWhenFileLoggingIsOn() throws Exception {
        // External storage is reported as mounted before the logger is configured to write under
        // it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogConfig config = new LogConfig();
        config.setDebugEnabled(true);
        config.setFileEnabled(true);
        config.setFileDirectory("Etruck/Partner/Log");
        ELogger.getDefaultInstance().configure(config, null);

        ELogger.getDefaultInstance().log("order 42 loaded");

        // The test expects the file in the configured directory under external storage, named by
        // CallerInfo.getTimestamp() plus .txt.
        File file = new File(Environment.getExternalStorageDirectory(), "Etruck/Partner/Log/" + CallerInfo.getTimestamp() + ".txt");
        String text = "";
        // The write may land after log returns, so the loop polls up to 100 times 20 ms (2 s) and
        // stops once the line is in the file.
        for (int i = 0; i < 100 && !text.contains("order 42 loaded"); i++) {
            Thread.sleep(20);
            if (file.exists()) text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        }
        // The failure message is the file's text, so a mismatch shows what was actually written.
        assertTrue(text, text.startsWith("[Etruck.partner:D][") && text.contains(" - order 42 loaded\r\n"));
    }
}
