package com.cisco.nm.run.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.location.ItemLocationStackValueCache;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.main.XDEMain;
import com.cisco.nm.workflow.main.XdePrograms;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RemoteDebugServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test(timeout = 60000)
    public void engineWaitsForDebuggerAndGoesOnOnceAttached() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        String settings = "com.cisco.nm.run.mgmt.RemoteDebugMgmt?EnableRemoteDebugging=true\n"
                + "com.cisco.nm.run.mgmt.RemoteDebugMgmt?PortNumber=" + port + "\n"
                + "com.cisco.nm.run.mgmt.RemoteDebugMgmt?WaitForAttach=600000\n";
        Files.write(new File(home, "conf/xdeEngine.properties").toPath(), settings.getBytes(StandardCharsets.UTF_8));

        XdePrograms.Program program = XdePrograms.start(Collections.<String>emptyList(), XDEMain.class.getName(),
                "-home", home.getPath(), "demo", "add", "1", "2");
        RemoteDebugClient debugger = new RemoteDebugClient();
        for (int attempt = 0;; attempt++) {
            try {
                debugger.start("127.0.0.1", port);
                break;
            } catch (java.net.ConnectException notYet) {
                if (attempt == 200)
                    throw notYet;
                Thread.sleep(100);
            }
        }
        while (debugger.isStopped()) // its reader thread has not taken the socket yet
            Thread.sleep(10);
        debugger.setDebugBreakpoints(Collections.<String>emptyList());
        XdePrograms.Run run = program.finish();
        debugger.stop();

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("XDE remote debugger attached, port : " + port));
        assertTrue(run.output, run.output.contains("Result: 3"));
    }

    @Test(timeout = 60000)
    public void listensOnTheLoopbackAddressOnly() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        RemoteDebugServer server = new RemoteDebugServer();
        server.start(port);
        try {
            // 127.0.0.2 reaches this host as another of its addresses does
            try (Socket peer = new Socket("127.0.0.2", port)) {
                fail("the debugger port accepted a connection to 127.0.0.2");
            } catch (ConnectException refused) {
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void variableWithoutValueIsWrittenAndReadBack() throws Exception {
        // a function's __return__ before it has returned
        Document document = XmlUtilities.createDocument();
        ItemLocationStackValueCache written = new ItemLocationStackValueCache();
        Element variable = new ItemLocationStackVariable("__return__", null, false).toXml(document, written);
        ItemLocationStackValueCache read = new ItemLocationStackValueCache();
        read.fromXml(written.toXml(document));
        ItemLocationStackVariable back = new ItemLocationStackVariable();
        back.fromXml(variable, read);
        assertEquals("__return__", back.name);
        assertNull(back.value);
    }
}
