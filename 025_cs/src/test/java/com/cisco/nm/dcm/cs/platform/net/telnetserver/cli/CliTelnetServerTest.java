package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class CliTelnetServerTest
{
    /** A telnet client on the server's loopback port gets the banner and the placeholder session's notice. */
    @Test
    public void answersTelnetClient() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("inkra.cli.telnet.login_banner", "Welcome to test");
        CliTelnetServer server = new CliTelnetServer("nse1", null, port);
        server.start();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        try (Socket client = new Socket("127.0.0.1", port)) {
            client.setSoTimeout(10000);
            InputStream in = client.getInputStream();
            for (int b; (b = in.read()) >= 0; )
                got.write(b);
        } finally {
            server.stop();
            System.clearProperty("inkra.cli.telnet.login_banner");
        }
        String text = got.toString("ISO-8859-1");
        assertTrue(text, text.contains("Welcome to test\r\n"));
        assertTrue(text, text.contains("Telnet not yet initialized"));
    }

    /** A server whose port was busy at its first start listens once a later start finds the port free. */
    @Test
    public void startsAgainAfterAFailedStart() throws Exception
    {
        ServerSocket busy = new ServerSocket(0);
        int port = busy.getLocalPort();
        CliTelnetServer server = new CliTelnetServer("nse1", null, port);
        try {
            server.start();
            throw new AssertionError("started on a busy port");
        } catch (IOException expected) {
        }
        busy.close();
        server.start();
        try (Socket client = new Socket("127.0.0.1", port)) {
            client.setSoTimeout(10000);
            assertTrue(client.getInputStream().read() >= 0);
        } finally {
            server.stop();
        }
    }
}
