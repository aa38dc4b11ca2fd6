package com.cisco.nm.xms.xdi.transport.rcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Wraps one TCP socket with buffered byte streams and a line reader for the rcp exchange. Each
 * write is flushed at once so the peer sees it before we wait for a reply.
 */
class RcpSocket 
{
    public RcpSocket(String remoteHost,
                     int remotePort)
        throws Exception
    {
        try
        {
            _socket = new Socket(remoteHost,remotePort);
            _in = new BufferedInputStream(_socket.getInputStream());
            _out = new BufferedOutputStream(_socket.getOutputStream());
        }
        catch(Exception e)
        {

            // Partly opened resources are closed, then the original exception is rethrown.
            if (_out != null)
                _out.close();

            if (_in != null)
                _in.close();

            if (_socket != null)
                _socket.close();

            throw e;
        }
    }
    
    public RcpSocket(String remoteHost,
                     int remotePort,
                     int timeOut)
        throws Exception
    {
        this(remoteHost,remotePort);
        setTimeOut(timeOut);
    }


    /**
     * Each close is attempted on its own, and failures are ignored.
     */
    public void close()
    {
        try { _in.close(); } catch(Exception e) {}

        try { _out.close(); } catch(Exception e) {}

        try {_socket.close(); } catch (Exception e) {}
    }



    /**
     * Returns the socket used for communications and probably need not be used.
     * Available if no other method fills the need.
     * @return Socket the socket used for communications.
     */
    public Socket getSocket()
    {
        return _socket;
    }

    public BufferedInputStream getInputStream()
    {
        return _in;
    }

    public BufferedOutputStream getOutputStream()
    {
        return _out;
    }

    /** Return the timeout in milliseconds. This is the amount of time any call to read 
     *() will block.
     */

    public int getTimeOut()
        throws IOException
    {
        return _socket.getSoTimeout();
    }

    /** Set the timeout in millisecounds. This is the amount of time waited before an end
     * of stream is forced and the read returns.
     * @param timeOut the timeout in millisecounds.
     */
    public void setTimeOut(int timeOut)
        throws Exception
    {
        // Zero disables the timeout. Otherwise a blocked read throws SocketTimeoutException after
        // timeOut milliseconds.
        _socket.setSoTimeout(timeOut);
    }

    public int read()
        throws IOException
    {
        return _in.read();
    }

    public int read(byte[] data, int off, int len)
        throws IOException
    {
        return _in.read(data,off,len);
    }

    public String readLine()
        throws IOException
    {
        // A line is read from _in byte by byte, so read() and expectOK() see every byte that
        // follows it.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c = _in.read();
        if (c == -1) return null;
        while (c != -1 && c != '\n')
        {
            buf.write(c);
            c = _in.read();
        }
        byte[] bytes = buf.toByteArray();
        int len = bytes.length;
        if (len > 0 && bytes[len - 1] == '\r') len--;
        return new String(bytes, 0, len);
    }

    public void write(String str)
        throws IOException
    {
        // A null string writes nothing.
        if(str == null) return;
        // Encodes with the platform default charset.
        _out.write(str.getBytes());
        _out.flush();

    }

    public void write(byte[] data)
    throws IOException
    {
        _out.write(data);
        _out.flush();
    }

    public void sendOK()
        throws IOException
    {
        // Writes the single byte 0.
        _out.write(RCP_OK);
        _out.flush();
    }
    public void sendNOTOK()
        throws IOException
    {
        _out.write(RCP_NOTOK);
        _out.flush();
    }

    /**
     * Reads the response code from the input stream
     * @exception throws Exception if reply is not a 0
     */
    public void expectOK()
        throws Exception
    {
        // Any other byte, including -1 at end of stream, is an error. The rest of the line is read
        // to form the message.
        int recv = _in.read();

        if(recv == RCP_OK) return;
        else throw new Exception("Improper response from remote host : " + readLine());
    }

    private Socket               _socket;
    private BufferedInputStream  _in;
    private BufferedOutputStream _out;

    private static int RCP_OK = 0;
    private static int RCP_NOTOK = 1;
}
