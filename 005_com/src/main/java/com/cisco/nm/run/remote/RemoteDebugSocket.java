/*
 * Provides the framed, compressed message channel used by both the debug client and the debug
 * server. Each message is a UTF-8 string, GZIP-compressed and preceded by a four-byte big-endian
 * length. startSocket runs the blocking read loop on the caller's thread and passes each decoded
 * string to processLine, which parses it as XML and hands it to the subclass's
 * processRequestDocument. One instance holds one connection at a time. sendLine and stopSocket are
 * synchronized so sends from callback threads do not interleave.
 */
package com.cisco.nm.run.remote;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.util.XDELogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.w3c.dom.Document;

public abstract class RemoteDebugSocket {
    private InputStream   inFromClient;
    private OutputStream  outToClient;
    private Socket        connectionSocket;
    private boolean stopped = true;
    
    /**
     * Reusable buffers: in holds the bytes from the last readBytes call and out holds the
     * compressed outgoing message. Both are reset on each use, so their contents must be copied
     * with toByteArray before the next call.
     */
    private byte[] tmpBytes = new byte[256];
    private ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
    private ByteArrayOutputStream in = new ByteArrayOutputStream(1024);

/**
 * Fills in with exactly size bytes and returns true, or returns false if the stream ends first.
 * Passing Integer.MAX_VALUE therefore reads to the end of the stream and returns false with all
 * the data left in in.
 */
protected boolean readBytes(InputStream is, int size) throws IOException {
	int sizeLeft = size;
	in.reset();
	do {
		int readAmount = Math.min(sizeLeft, tmpBytes.length);
		readAmount = is.read(tmpBytes, 0, readAmount);
		if(readAmount < 0) {
			XDELogger.logger.debug("RemoteDebugSocket read returned -1");
			return false;
		}
		in.write(tmpBytes, 0, readAmount);
		sizeLeft -= readAmount;
	} while(sizeLeft != 0);
	return true;
}

protected void startSocket(Socket connectionSocket) throws IOException {
	stopped = true;
	this.connectionSocket = connectionSocket;
    inFromClient = connectionSocket.getInputStream();
    outToClient = new BufferedOutputStream(connectionSocket.getOutputStream());
    
    stopped = false;
    try {
    	while(readBytes(inFromClient, 4)) {
    		// ByteBuffer is big-endian by default, matching the length prefix written by sendLine.
    		int totalSize = ByteBuffer.wrap(in.toByteArray()).getInt();
    		if(!readBytes(inFromClient, totalSize))
    			return;
    		GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(in.toByteArray()));
    		// The false return is expected here; it only marks the end of the decompressed data.
    		readBytes(gzip, Integer.MAX_VALUE);
    		gzip.close();
    		String result = new String(in.toByteArray(), "UTF-8");
    		processLine(result);
    	}
	}
    catch (Exception ex) {
		XDELogger.logger.debug("RemoteDebugSocket read failed with exception", ex);
	}
    finally {
    	// Every exit from the loop, normal or by exception, closes the connection and marks the
    	// instance stopped.
    	stopSocket();
    }
}


    protected void processLine(String line) {
		Document requestDocument = XmlUtilities.stringToDocument(line);
		if(requestDocument == null || requestDocument.getDocumentElement() == null) {
			XDELogger.logger.error("RemoteDebugSocket invalid document recieved from remote : " + line);
			return;
		}
		
		processRequestDocument(requestDocument);
    }
    
    public void sendRequestDocument(Document document) {
		String resultLine = XmlUtilities.prettyPrint(document);
		sendLine(resultLine);
    }
    
    public abstract void processRequestDocument(Document requestDocument);
    
    protected synchronized void sendLine(String line) {
        try
        {
        	out.reset();
        	GZIPOutputStream gzip = new GZIPOutputStream(out);
        	gzip.write(line.getBytes("UTF-8"));
        	gzip.close();
        	byte[] bytesToWrite = out.toByteArray();
        	// write four byte integer -- number of bytes to follow
        	byte[] bytesLength = ByteBuffer.allocate(4).putInt(bytesToWrite.length).array();
        	outToClient.write(bytesLength);
        	outToClient.write(bytesToWrite);
        	outToClient.flush();
        } catch(IOException ex) {
    		XDELogger.logger.debug("RemoteDebugSocket send line failed with exception", ex);
        }
    }

    protected synchronized void stopSocket() { 
	    try {
			if(connectionSocket != null) {
				XDELogger.logger.debug("RemoteDebugSocket closing socket");
				connectionSocket.close();
				connectionSocket = null;
			}
		} catch (IOException e) {
		}
	    stopped = true;
    }
    
    public boolean isStopped() {
    	return stopped;
    }
}
