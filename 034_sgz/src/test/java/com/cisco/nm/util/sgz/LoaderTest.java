package com.cisco.nm.util.sgz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;

import stubs.browser.AppletFrame;

/** The error-redirect applet sends the browser to its errorUrl, in the "_error" frame. */
public class LoaderTest {
    @Test
    public void showsErrorPageOfItsCodeBase() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        AppletFrame frame = null;
        try {
            frame = AppletFrame.open(new Loader(), new URL("http://127.0.0.1:8080/app/index.html"),
                Collections.singletonMap("errorUrl", "error.html"));
        } finally {
            System.setOut(stdout);
            if (frame != null) frame.dispose();
        }
        assertEquals("showDocument http://127.0.0.1:8080/app/error.html _error", buf.toString().trim());
    }
}
