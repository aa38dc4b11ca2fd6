package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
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
}
