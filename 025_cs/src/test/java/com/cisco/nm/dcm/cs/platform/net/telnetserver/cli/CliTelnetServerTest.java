package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.TelnetSession;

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

    /** A terminal-type subnegotiation from the client is skipped, and the line after it reads as typed. */
    @Test
    public void skipsSubnegotiation() throws Exception
    {
        try (ServerSocket listen = new ServerSocket(0);
             Socket client = new Socket("127.0.0.1", listen.getLocalPort());
             Socket accepted = listen.accept()) {
            TelnetSession session = new TelnetSession(accepted);
            client.getOutputStream().write(new byte[] { (byte) 0xff, (byte) 0xfa, 0x18, 0x00, 'v', 't', '1', '0', '0',
                (byte) 0xff, (byte) 0xf0, 'h', 'i', '\r', '\n' });
            InputStream in = session.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) != '\n'; )
                line.append((char) c);
            assertEquals("hi", line.toString());
        }
    }

    /** The service on a standby node, which never listened, reports STOPPED once it is unassigned. */
    @Test
    public void standbyServiceStopsWhenUnassigned() throws Exception
    {
        CliTelnetService service = new CliTelnetService();
        service.setHaState(HaState.STANDBY);
        service.setHaState(HaState.UNASSIGNED);
        assertEquals(HaReadinessState.STOPPED, service.getHaReadinessState());
    }
}
