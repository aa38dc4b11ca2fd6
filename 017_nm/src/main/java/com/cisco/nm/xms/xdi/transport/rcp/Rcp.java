package com.cisco.nm.xms.xdi.transport.rcp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

/**
 * Copies one file to or from a remote host. Each copy method opens its own connection and closes
 * it before returning or throwing, so one instance can be reused for later copies.
 */
public class Rcp
{
    /**
     * Constructor which sets the remote host name/ip, port, remote user,
     * local user and rcp time out.
     * @param remoteHost The remote host name or IP address
     * @param remotePort THe remote port number to connect to.
     * @param remoteUser The remote user name to be used to connect to remote host.
     * @param localUser  The local user name to be used to connect.
     * @param rcpTimeOut Connection time out.
     * @throws RcpException If any of the parameters are invalid
     */
    public Rcp(String remoteHost,
               int remotePort,
               String remoteUser,
               String localUser,
               int rcpTimeOut)
        throws RcpException
    {
        _remoteHost = remoteHost;
        _rcpPort = remotePort;
        _remoteUser = remoteUser;
        _localUser = localUser;
        _rcpTimeOut = rcpTimeOut;
        // Only null strings and a negative timeout are rejected. The port and empty strings are
        // not checked.
        validateFields();
    }
    /**
     * Constructor which sets the remote host name/ip, remote user,
     * local user and rcp time out.
     * @param remoteHost The remote host name or IP address
     * @param remoteUser The remote user name to be used to connect to remote host.
     * @param localUser  The local user name to be used to connect.
     * @param rcpTimeOut Connection time out.
     * @throws RcpException If any of the parameters are invalid
     */
    public Rcp(String remoteHost,
               String remoteUser,
               String localUser,
               int rcpTimeOut)
        throws RcpException
    {
        // Uses port 514 when no port is given.
        this(remoteHost,514,remoteUser,localUser,rcpTimeOut);
    }
    /**
     * Get the remote host name or address
     * @return String remote host name or address
     */
    public String getRemoteHost(){ return _remoteHost; }
    /**
     * Get the remote host rcp port
     * @return THe remote port number to connect to.
     */
    public int getRemotePort() { return _rcpPort; }
    /**
     * Get the remote user name
     * @return String remote user name
     */
    public String getRemoteUser() { return _remoteUser; }
    /**
     * Get the local user name
     * @return String local user name
     */
    public String getLocalUser() { return _localUser;  }
    /**
     * Get the connection timeout
     * @return long connection timeout
     */
    public long getTimeOut() { return _rcpTimeOut; }
    /**
     * Set the rcp time out.
     * @param timeout rcp time out value
     */
    public void setTimeout(int timeout) { _rcpTimeOut = timeout; }


    /**
     * Validate all the values passed to the cosntructor
     * @throws RcpException If any of the values are null or invalid
     */
    private void validateFields()
        throws RcpException
    {
        // A timeout of zero passes this check and reaches Socket.setSoTimeout, where zero means
        // reads never time out.
        if(_remoteHost == null) throw new RcpException("Remote host not set");
        if(_remoteUser == null) throw new RcpException("Remote user not set");
        if(_localUser == null)  throw new RcpException("Local user not set");
        if(_rcpTimeOut < 0)    throw new RcpException("Invalid time out value");
    }
    /**
     * Open the connection
     * @throws RcpException If unable to connect to remote host
     */
    public void connect()
        throws RcpException
    {
        //try to open socket connection to remote host
        try
        {
            // Any failure while opening is rethrown as RcpException carrying only the original
            // message.
            _socket = new RcpSocket(_remoteHost,_rcpPort);
        }
        catch(Exception e)
        {
            System.out.println("Unable to open connection to remote host " + e.getMessage());
            throw new RcpException(e.getMessage());
        }
        //set time out value
        try
        {
            // If the timeout cannot be set, the socket that was just opened is closed before
            // rethrowing, so no connection is left open.
            _socket.setTimeOut(_rcpTimeOut);
        }
        catch(Exception e)
        {
            System.out.println("Unable to set the time out of connection " + e.getMessage());
            close();
            throw new RcpException(e.getMessage());
        }
    }
    /**
     * Close the connection
     */
    public void close()
    {
        // Nulling _socket makes a second call do nothing.
        if(_socket != null)
            _socket.close();
        _socket = null;
    }
    /**
     * Copy a file from remote host to local host
     * @param srcFile the full path of the file on remote host
     * @param destFile the full path of the file to be copied to
     * @throws RcpException If unable to copy the file
     */
    public void copyFromRemoteHost(String srcFile, String destFile)
        throws RcpException
    {
        // destFile is created empty first, so a bad local path fails before any network traffic.
        // The data is buffered in memory and written only after the remote end confirms the end of
        // the file. After a failed transfer, an existing destFile keeps its old contents and a new
        // one stays empty.
        File file = null;
        FileOutputStream fout = null;

        //make sure the destination file exists
        try
        {
            file = new File(destFile);
            if(file.exists() == false)
                file.createNewFile();
        }
        catch(Exception e)
        {
            throw new RcpException(e.getMessage());
        }

        //start transfer
        connect();
        try
        {
            //send "0" to start the copy protocol
            _socket.sendOK();

            //send the local user name and then remote user name both terminating with NULL
            //followed by rcp -f srcFile
            String buf = "";
            // Both user names are NUL-terminated, local user first.
            buf = _localUser + "\0" + _remoteUser + "\0";
            _socket.write(buf);
            // The -f form asks the remote side to send srcFile to us.
            buf = "rcp -f " + srcFile + "\0";
            _socket.write(buf);

            //reply back from remote host should be 0
            _socket.expectOK();

            //respond with OK
            _socket.sendOK();

            //check the header and figure out the no of bytes to be copied
            buf = _socket.readLine();
            // The header must have exactly three tokens, mode first and name last, for example
            // "C0644 1234 a" for a 1234-byte file "/tmp/a". Any mode other than C0644 is rejected.
            StringTokenizer strToken = new StringTokenizer(buf);
            if(strToken.countTokens() != 3 ||
               strToken.nextToken().equals("C0644") == false ||
               buf.endsWith(srcFile.substring(srcFile.lastIndexOf('/') + 1)) == false)
            {
                close();
                throw new RcpException("Improper Response.");
            }
            // The middle token is the byte count. A non-numeric count throws
            // NumberFormatException, which the catch below turns into RcpException.
            String numStr = strToken.nextToken();
            int fileSize = Integer.parseInt(numStr);
            if(fileSize < 0)
            {
                close();
                throw new RcpException("Improper Response.");
            }
            ByteArrayOutputStream fileData = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];

            //Now copy file from stream to the buffer
            //before copying send 0 to remote host so that it will start sending data
            _socket.sendOK();

            //copy file bytes from socket stream
            int recved = 0;

            // Each read asks for at most 8192 bytes and never more than what remains, so the
            // status byte after the data stays in the stream for expectOK. For example, 20000
            // bytes arrive in reads of up to 8192, 8192 and 3616.
            while(recved < fileSize)
            {
                int count = _socket.read(chunk,0,Math.min(chunk.length,(fileSize - recved)));
                // -1 means the stream ended before fileSize bytes arrived.
                if(count < 0)
                    throw new RcpException("Improper Response.");
                fileData.write(chunk,0,count);
                recved += count;
            }

            //recved should be 0
            _socket.expectOK();

            //respond back with 0
            _socket.sendOK();

            //now put all the bytes in the buffer to the destFile
            fout = new FileOutputStream(destFile);
            fileData.writeTo(fout);
            fout.close();

        }
        catch(Exception e)
        {
            // The local file is closed before the socket. Errors while closing it are ignored so
            // the original message is the one thrown.
            if(fout != null) try { fout.close(); } catch(Exception e1) {}
            close();
            throw new RcpException(e.getMessage());
        }
        // The success path also closes the connection.
        close();
    }
    /**
     * Copy a file from local host to remote host
     * @param srcFile the full path of the file to be copied
     * @param destFile the full path of the file on remote host to be copied
     * @throws RcpException If unable to copy the file
     */
    public void copyToRemoteHost(String srcFile, String destFile)
        throws RcpException
    {
        // The whole local file is read into memory and sent after a header. The remote side must
        // acknowledge the request, the header and the data in turn.
        File file = null;
        FileInputStream fin = null;

        //make sure the source file exists
            file = new File(srcFile);
            // The file must exist before any connection is made.
            if(file.exists() == false)
                throw new RcpException("File(" + srcFile + ") does not exists on local system.");

        //start transfer
        connect();
        try
        {
            //send "0" to start the copy protocol
            _socket.sendOK();

            //send the local user name and then remote user name both terminating with NULL
            //followed by rcp -t destFile
            String buf = "";
            buf = _localUser + "\0" + _remoteUser + "\0";
            _socket.write(buf);
            // The -t form asks the remote side to receive into destFile.
            buf = "rcp -t " + destFile + "\0";
            _socket.write(buf);

            //reply back from remote host should be 0
            _socket.expectOK();
            //reply back from remote host should be 0
            _socket.expectOK();

            //put the header
            buf = "C0666 " + file.length() + " " + destFile + "\n";
            // The header is "C0666 <length> <destFile>\n", for example "C0666 1234 /tmp/a\n". The
            // mode is always 0666, whatever the local file's permissions.
            _socket.write(buf);
            _socket.expectOK();
            //get the file data into byte[] buffer
            int fileSize = (int)file.length();
            byte[] fileData = new byte[fileSize];
            int read  = 0;
            fin = new FileInputStream(file);
            while(read < fileSize)
                read += fin.read(fileData,read,(fileSize - read));

            fin.close();

            //put thw file to socket stream
            _socket.write(fileData);
            // A zero byte after the data ends the file, and the remote side answers with zero once
            // the file is stored.
            _socket.sendOK();
            _socket.expectOK();

        }
        catch(Exception e)
        {
            // The input file is closed before the socket. Errors while closing it are ignored.
            if(fin != null) try {fin.close();}catch(Exception e1) {}
            close();
            throw new RcpException(e.getMessage());
        }
        close();
    }
    /**
     * The constructors overwrite these defaults. The timeout goes to Socket.setSoTimeout, so it is
     * in milliseconds.
     */
    private String _remoteHost = null;
    private String _remoteUser = null;
    private String _localUser = null;
    private int    _rcpTimeOut = 10000;
    private int    _rcpPort = 514;
    /**
     * _socket is non-null only between connect() and close().
     */
    private RcpSocket _socket = null;
}
