package com.cisco.nm.lib.cmdsvc.telnet;

import org.apache.commons.net.telnet.TelnetClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * The telnet protocol over a connected socket, handed on to commons-net's telnet client, and the
 * login at the device's username and password prompts. Reads wait as long as the socket's
 * timeout; characters are ISO-8859-1.
 */
public class TelnetTransport
{
    /** The prompts the login answers; set by the session from its platform. */
    public String[] _userPrompts = new String[0];
    public String[] _passPrompts = new String[0];

    private Client _client;
    private InputStream _in;
    private OutputStream _out;

    /** commons-net's client, run on a socket that is already connected. */
    private static class Client extends TelnetClient
    {
        void attach(Socket socket) throws IOException
        {
            _socket_ = socket;
            setDefaultTimeout(socket.getSoTimeout());
            _connectAction_();
        }
    }

    /**
     * Starts telnet on the socket and logs in: the username goes at a username prompt, the
     * password at a password prompt. A prompt for credentials again after the password means the
     * device refused them.
     */
    public void connect(Socket socket, String username, String password)
        throws IOException, TelnetException
    {
        _client = new Client();
        _client.attach(socket);
        _in = _client.getInputStream();
        _out = _client.getOutputStream();

        String out = readUntilPrompt();
        if (endsWith(out, _userPrompts))
        {
            write(username + "\r\n");
            out = readUntilPrompt();
        }
        if (!endsWith(out, _passPrompts))
            throw new TelnetException("No password prompt from the device: {" + out + "}");
        write(password + "\r\n");

        // The answer to the password ends when the device has been quiet for a second.
        out = read();
        for (long quiet = System.currentTimeMillis() + 1000; System.currentTimeMillis() < quiet; )
        {
            if (available() > 0)
            {
                out += read();
                quiet = System.currentTimeMillis() + 1000;
            }
            else
                sleep(10);
        }
        if (endsWith(out, _userPrompts) || endsWith(out, _passPrompts))
            throw new TelnetException("Login refused by the device: {" + out.trim() + "}");
    }

    private static void sleep(long ms) throws TelnetException
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (InterruptedException e)
        {
            throw new TelnetException(e);
        }
    }

    private String readUntilPrompt() throws IOException, TelnetException
    {
        String out = "";
        while (!endsWith(out, _userPrompts) && !endsWith(out, _passPrompts))
            out += read();
        return out;
    }

    private static boolean endsWith(String out, String[] prompts)
    {
        for (int i = 0; i < prompts.length; i++)
            if (out.endsWith(prompts[i]))
                return true;
        return false;
    }

    /**
     * What the device has sent: waits for at least one character, as long as the socket's
     * timeout allows.
     */
    public String read() throws IOException, TelnetException
    {
        // commons-net's reader thread reads the socket all along and keeps a timeout that fell
        // while nobody read, to throw at once at the next read: a timeout counts only once this
        // read has waited at least half the socket's timeout.
        long start = System.currentTimeMillis();
        int c;
        while (true)
        {
            try
            {
                c = _in.read();
                break;
            }
            catch (SocketTimeoutException e)
            {
                if (2 * (System.currentTimeMillis() - start) >= _client.getSoTimeout())
                    throw e;
            }
        }
        if (c < 0)
            throw new TelnetException("Connection closed by the device");
        StringBuilder sb = new StringBuilder();
        sb.append((char) c);
        while (_in.available() > 0 && (c = _in.read()) >= 0)
            sb.append((char) c);
        return sb.toString();
    }

    public int available() throws IOException
    {
        return _in.available();
    }

    public void write(String s) throws IOException, TelnetException
    {
        write(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    public void write(byte[] bytes) throws IOException, TelnetException
    {
        _out.write(bytes);
        _out.flush();
    }

    public void write(byte b) throws IOException, TelnetException
    {
        write(new byte[] { b });
    }

    public void close() throws IOException
    {
        if (_client != null)
            _client.disconnect();
    }
}
