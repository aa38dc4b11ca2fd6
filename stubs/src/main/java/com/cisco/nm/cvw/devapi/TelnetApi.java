package com.cisco.nm.cvw.devapi;

import org.apache.commons.net.telnet.TelnetClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the device-view host program: a raw telnet session to a device, through
 * commons-net's telnet client. The caller logs in itself: sendCommand sends a line and returns
 * what the device answers up to one of the strings expected.
 */
public class TelnetApi {

    private final TelnetClient _client = new TelnetClient();
    private InputStream _in;
    private OutputStream _out;
    private int _timeout;

    /** Connects to host:port; timeout is in milliseconds (0 waits for ever). */
    public TelnetApi(String host, int port, int timeout) {
        _timeout = timeout;
        try {
            _client.setConnectTimeout(timeout);
            _client.connect(host, port);
            _client.setSoTimeout(timeout);
            _in = _client.getInputStream();
            _out = _client.getOutputStream();
        } catch (IOException e) {
            throw new IllegalStateException("telnet to " + host + ":" + port + ": " + e.getMessage(), e);
        }
    }

    public InputStream sendCommand(String cmd, String expect) throws IOException, TimedOutException {
        return sendCommand(cmd, new String[] {expect});
    }

    /** Sends cmd and a line end (none for an empty cmd), then reads until one of expect. */
    public InputStream sendCommand(String cmd, String[] expect) throws IOException, TimedOutException {
        if (cmd.length() > 0) {
            _out.write((cmd + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            _out.flush();
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (int c; !endsWith(sb, expect) && (c = _in.read()) >= 0; )
                sb.append((char) c);
        } catch (InterruptedIOException e) {
            throw new TimedOutException("no " + String.join(" or ", expect) + " after " + cmd + ": " + sb);
        }
        return new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static boolean endsWith(StringBuilder sb, String[] expect) {
        for (int i = 0; i < expect.length; i++)
            if (sb.indexOf(expect[i]) >= 0)
                return true;
        return false;
    }

    public void setTimeout(int timeout) throws IOException {
        _timeout = timeout;
        _client.setSoTimeout(timeout);
    }

    public void closeConnection() {
        try {
            _client.disconnect();
        } catch (IOException ignored) {
        }
    }
}
