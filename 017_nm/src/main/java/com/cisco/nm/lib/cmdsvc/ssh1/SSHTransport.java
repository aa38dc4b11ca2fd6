package com.cisco.nm.lib.cmdsvc.ssh1;

import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * SSH over a connected socket, handed on to JSch: a password login, then a shell on a terminal.
 * JSch speaks version 2 of the protocol; a device that speaks only version 1 is not reached. Reads
 * wait as long as the socket's timeout.
 */
public class SSHTransport
{
    private Socket _socket;
    private Session _session;
    private ChannelShell _shell;
    private InputStream _in;
    private OutputStream _out;

    public void connect(final Socket socket, String username, String password)
        throws IOException, SSHException
    {
        _socket = socket;
        try
        {
            _session = new JSch().getSession(username, socket.getInetAddress().getHostAddress(), socket.getPort());
            _session.setSocketFactory(new SocketFactory() {
                public Socket createSocket(String host, int port) { return socket; }
                public InputStream getInputStream(Socket s) throws IOException { return s.getInputStream(); }
                public OutputStream getOutputStream(Socket s) throws IOException { return s.getOutputStream(); }
            });
            _session.setPassword(password);
            // The device's host key is not known beforehand.
            _session.setConfig("StrictHostKeyChecking", "no");
            _session.setConfig("PreferredAuthentications", "password,keyboard-interactive");
            // Reads time out while the device is quiet; each time out sends a keep-alive instead
            // of ending the connection.
            _session.setServerAliveCountMax(Integer.MAX_VALUE);
            _session.connect(socket.getSoTimeout());
        }
        catch (JSchException e)
        {
            throw new SSHException(e);
        }
    }

    /** Opens the shell; the device's greeting is left to be read. */
    public String requestShell() throws IOException, SSHException
    {
        try
        {
            _shell = (ChannelShell) _session.openChannel("shell");
            _shell.setPtyType("vt100", 512, 24, 0, 0);
            _in = _shell.getInputStream();
            _out = _shell.getOutputStream();
            _shell.connect(_socket.getSoTimeout());
        }
        catch (JSchException e)
        {
            throw new SSHException(e);
        }
        return "";
    }

    /**
     * What the device has sent, at least one byte; null once the shell has ended.
     */
    public byte[] read() throws IOException, SSHException
    {
        if (_in == null)
            throw new SSHException("No shell requested");
        int timeout = _socket.getSoTimeout();
        long end = System.currentTimeMillis() + timeout;
        while (_in.available() == 0)
        {
            if (_shell.isClosed())
                return null;
            if (timeout > 0 && System.currentTimeMillis() >= end)
                throw new SocketTimeoutException("Read timed out");
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                throw new SSHException(e);
            }
        }
        byte[] buf = new byte[_in.available()];
        int n = _in.read(buf);
        if (n < buf.length)
            buf = java.util.Arrays.copyOf(buf, Math.max(n, 0));
        return buf;
    }

    public int available() throws IOException
    {
        return _in == null ? 0 : _in.available();
    }

    public void write(String s) throws IOException, SSHException
    {
        write(s.getBytes());
    }

    public void write(byte[] bytes) throws IOException, SSHException
    {
        if (_out == null)
            throw new SSHException("No shell requested");
        _out.write(bytes);
        _out.flush();
    }

    public void write(byte b) throws IOException, SSHException
    {
        write(new byte[] { b });
    }

    public void close()
    {
        if (_shell != null)
            _shell.disconnect();
        if (_session != null)
            _session.disconnect();
    }
}
