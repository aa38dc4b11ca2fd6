package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Level;

/**
 * This class implements methods to open and close a socket connection and to 
 * use methods to read, write and flush data using the socket from a remote 
 * server.
 */
public class SocketIO { 
   
    private Socket sockId      = null;

    private InputStream  is    = null;
    private OutputStream os    = null; 
    private DataInputStream  dis = null;
    private DataOutputStream dos = null;        
    
    private int socketReadTimeout;

    private boolean connCounted = false;

    private static int _NumConns = 0, _MaxConns = 0;
 
    synchronized private static void incConns()
    {
    	_NumConns++;
    	if (_NumConns > _MaxConns)
    	{
    		_MaxConns = _NumConns;
    	}
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
    	SSHLogger.logger.debug("SocketIO OPEN: numConns=" + _NumConns + ", maxConns=" + _MaxConns);
	}
    }
    
    synchronized private static void decConns()
    {
    	_NumConns--;
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
    	SSHLogger.logger.debug("SocketIO CLOSE: numConns=" + _NumConns + ", maxConns=" + _MaxConns);
	}
    }

    /**
    * Constructor
    *@param read timeout
    **/
    public SocketIO(int socketReadTimeout) {
        this.socketReadTimeout = socketReadTimeout;
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        SSHLogger.logger.debug("SocketIO ctor: socketReadTimeout= " +
                      this.socketReadTimeout);
        }
    }

    /**
     * Creates an endpoint where connection can be established.
     * It creates a socket.
     * A socket connects the given hostname and the given port number.
     * Set the Socket read timeout.
     * Create an inputstream from the socket.
     * Create an outputstream from the socket.
     * Create a datainputstream from the socket input stream.
     * Create a dataoutputstream from the socket output stream.
     * @param hostName
     * @param portNum
     * @throws UnknownHostException
     * @throws IOException
     */
    public void OpenSessionByName(String hostName, int portNum, 
                                   int connectTimeout)
        throws UnknownHostException, IOException {
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        SSHLogger.logger.debug("SocketIO.OpenSession, trying: host=" + hostName +  ", Port=" + 
                   portNum);
        }
        
        InetSocketAddress sa;
        sa = new InetSocketAddress(hostName, portNum); 
        
        sockId = new Socket();
        sockId.connect(sa, connectTimeout);
        sockId.setSoTimeout(this.socketReadTimeout);
        is = sockId.getInputStream();
        os = sockId.getOutputStream();
        
        dis = new DataInputStream(is);
        dos = new  DataOutputStream(os);    

        incConns();
        connCounted = true;
        
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        SSHLogger.logger.debug("SocketIO.OpenSession connection succeeded for host=" + hostName +  ", Port=" + 
                   portNum);
        }
    }
  
    
    /**
     * Establish a TCP connection to the given ipAddress and port
     * number.  This method will not return until the connection has
     * been established, an I/O error occurs, or the specified timeout
     * time is exhausted.
     *
     * @param ipAddress
     * @param portNum
     * @throws UnknownHostException
     * @throws IOException
     */
    
    public void connect(String ipAddress, int portNum, int connectTimeout)
        throws UnknownHostException, IOException {
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        SSHLogger.logger.debug("SocketIO.connect, trying: host=" + ipAddress +  ", Port=" +
                   portNum);
        }
        try {
            InetAddress ipAddr;
            ipAddr = InetAddress.getByName(ipAddress);
            InetSocketAddress sa;
            sa = new InetSocketAddress(ipAddr, portNum); 
            
            sockId = new Socket();
            sockId.connect(sa, connectTimeout);
            sockId.setSoTimeout(this.socketReadTimeout);
            is = sockId.getInputStream();
            os = sockId.getOutputStream();
            
            dis = new DataInputStream(is);
            dos = new  DataOutputStream(os);
      
            incConns();
            connCounted = true;
            
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("SocketIO.OpenSession connection succeeded for host=" + ipAddress +  ", Port=" +
                      		portNum);
            }
            
        } catch (IOException ioe){
            SSHLogger.logger.warn("SocketIO.OpenSession, open failed " + ioe);
            if (is != null) {
                is.close();
            }
            
            if (os != null) {
                os.close();
            }
            
            throw ioe;		
        }
    }
    
    
    /**
    * Returns a socket streams required for streaming data.
    * @return Socket returns a socket handler for streaming data.
    */
    public Socket getSocketStream() {
        return sockId;
    }

    /**
     * Closes the connection
     *
     */
    public void disconnect() {
        SSHLogger.logger.debug("SocketIO:disconnect trying...");
        if (dis != null) {
            try {
                dis.close();
            } catch (IOException e) {}
        }

        if (dos != null) {
            try {
                dos.close();
            } catch (IOException e) {}
        }

        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {}
        }
        
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {}
        }
        
        if (sockId != null) {
            try {
                sockId.close();
            } catch (IOException e) {}
        }
        
        if (connCounted) {
            connCounted = false;
            decConns();
        }
        
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
        SSHLogger.logger.debug("SocketIO: CloseSession Complete");
	}
    }
    
    /**
     * Gets the number of Bytes available on the socket input stream.
     *
     * @return int number of bytes available
     * @throws IOException if read fails
     */
    public int available() throws IOException {
        return (is.available()); 
    }
    
    /**
     * Reads data from the input buffer of the socket managed by
     * an input stream. Sets the blocking time required for reading the data.
     *
     *@param b byte array to read the data.
     *@param blockingTime the time the data needs to be read.
     *@return int returns the number of bytes read.
     *@throws IOException if read gets failed or EOF is detected, or read
     *                     times out
     */
    public int read(byte[] b, int blockingTime) throws IOException {
        return read(b, blockingTime, false);
    }

    public int read(byte[] b, int blockingTime, boolean eofOk) throws IOException {
        int dataSize = 0;
        
        if (blockingTime > 0) {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("SocketIO.read: override blocking time, new " +
                		 	 "value=" + blockingTime);
            }
            sockId.setSoTimeout(blockingTime);
        }
        
        try {
            dataSize = is.read(b);
            if ((dataSize == -1) && (!eofOk)){
                SSHLogger.logger.warn("SocketIO: EOF Detected");
                throw new EOFException("EOF Detected");
            }
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            	SSHLogger.logger.debug("SocketIO: read:" + dataSize + " bytes " +
            			SSHUtil.getOctetString(b, dataSize));
            }
            
        } catch(InterruptedIOException i) {
            throw i;
        } catch (IOException e) {
            SSHLogger.logger.error("SocketIO: IOException: " + e, e);
            throw e;
        } finally { 
            if (blockingTime > 0) {
                try {
					sockId.setSoTimeout(this.socketReadTimeout);
				} catch (SocketException ignore) {
				}
             
                if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                	SSHLogger.logger.debug("SocketIO.read: reset blocking time to " +
                        this.socketReadTimeout);
                }
            }    
        }
        return dataSize; 
    }
    
    
    /**
     * Writes the data in byte array b to the socket's output stream.
     *
     *@param b byte array to write the data.
     *@throws IOException if the write fails or it times out.
     */
    public void write(byte[] b) throws IOException {
        try {
            os.write(b);
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("SocketIO: write:" + b.length + " bytes " + 
                			 SSHUtil.getOctetString(b, b.length));
            }

        } catch (IOException e) {
            SSHLogger.logger.error("SocketIO: write failed"); 
            throw e;  
        }
    }
    
    /**
     * Flushes the socket's output stream.
     * @throws IOException if flush fails.
     */
    public void flush() throws IOException {
        os.flush();
    }  
    
    /**
    * Returns DataInputStream handler obtained from the socket.
    * @return DataInputStream returns a DataInputStream handler associated with the socket.
    */
    public DataInputStream getDataInputStream() {
        return dis;
    }
    
    /**
    * Returns DataOutputStream handler obtained from the socket.
    * @return DataOutputStream returns a DataOutputStream handler associated with the socket.
    */
    public DataOutputStream getDataOutputStream() {
        return dos;
    }   
    
    /**
     * Print the socket info: local address, port, remote address, port, 
     * 	timeout, inbound buffer size, outbound buffer size, linger, no delay.
     */
    public void printSocketProperties() {
    	try {
			if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
				SSHLogger.logger.debug("Local Address: " + sockId.getLocalAddress());
				SSHLogger.logger.debug("Local Port: " + sockId.getLocalPort());
				SSHLogger.logger.debug("Remote Address: " + sockId.getInetAddress());
				SSHLogger.logger.debug("Remote Port: " + sockId.getPort());
				SSHLogger.logger.debug("Socket Timeout: " + sockId.getSoTimeout());
				SSHLogger.logger.debug("Socket Receive Buffer Size: " + sockId.getReceiveBufferSize());
				SSHLogger.logger.debug("Socket Send Buffer Size: " + sockId.getSendBufferSize());
				SSHLogger.logger.debug("Lingering:" + sockId.getSoLinger());
				SSHLogger.logger.debug("TCP NO Delay: " + sockId.getTcpNoDelay());
			}
		} catch (SocketException e) {
			SSHLogger.logger.error("SocketIO: printSocketProperties: " + e);
		}    	
    }
}
